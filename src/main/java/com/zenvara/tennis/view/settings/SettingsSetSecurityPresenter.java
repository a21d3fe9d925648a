/*
 * Runs the two network calls of the safety-question screen and reports outcomes to the View passed
 * in at construction. Each call goes through RxUtil.subscriber with a subscriber that checks the
 * result's status. A status of 1 counts as success and forwards to the View; any other value shows
 * the server's message. On a stream error, the base subscriber's onError runs first, then a
 * generic error notice appears when StringUtils judges the message to be a network error.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SettingsSafetyQuestion;
import com.zenvara.tennis.http.entity.SettingsSetSecurityResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsSetSecurityPresenter implements SettingsSetSecurityContract.Presenter {
    SettingsSetSecurityContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public SettingsSetSecurityPresenter(SettingsSetSecurityContract.View mView) {
        this.mView = mView;
    }

    /**
     * 查询安全问题
     */
    @Override
    public void queryQuestions() {
        // The query uses NetSilenceSubscriber while submitQuestion uses NetSubscriber; both are
        // built on mView.
        RxUtil.subscriber(apiService.querySettingsSecurityQuestions(), new NetSilenceSubscriber<SettingsSetSecurityResult>(mView) {
            @Override
            public void onNext(SettingsSetSecurityResult result) {
                if (result.getStatus() == 1) {
                    mView.queryQuestionsSuccess(result.getSafetyQuestions());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    mView.showErrorNotify();
                }
            }
        });
    }

    @Override
    public void submitQuestion(String token, SettingsSafetyQuestion safetyQuestion, String answerText) {
        // Only the question's id is sent along with the token and answer, so safetyQuestion must
        // be non-null; the activity checks this before calling.
        RxUtil.subscriber(apiService.submitSettingsSafetyQuestion(token, safetyQuestion.getId(), answerText), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.submitQuestionSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    mView.showErrorNotify();
                }
            }
        });

    }
}
