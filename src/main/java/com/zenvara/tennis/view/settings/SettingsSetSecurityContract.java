/*
 * Pairs the safety-question screen with its presenter. The presenter's queryQuestions and
 * submitQuestion start server requests, and the results return through the View's
 * queryQuestionsSuccess and submitQuestionSuccess. The presenter implementation also calls the
 * View's showErrorNotify on failures.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.SettingsSafetyQuestion;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface SettingsSetSecurityContract {
    interface View extends BaseView<Presenter> {
        /**
         * 查询问题列表
         *
         * @param safetyQuestions
         */
        void queryQuestionsSuccess(List<SettingsSafetyQuestion> safetyQuestions);

        /**
         * 提交问题成功
         *
         */
        void submitQuestionSuccess();

    }

    interface Presenter extends BasePresenter {
        /**
         * 查询问题列表
         */
        void queryQuestions();


        /**
         * 提交问题
         * @param token
         * @param question
         * @param answerText
         */
        void submitQuestion(String token, SettingsSafetyQuestion question, String answerText);

    }
}
