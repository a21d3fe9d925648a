/*
 * Runs the network calls behind the security check: loading the user's security question, sending
 * a verification code, and submitting the answer with or without that code. Each method hands an
 * ApiService observable to RxUtil.subscriber and reports back only through mView. apiService is
 * filled by field injection after the constructor runs, so none of these methods may be called
 * before injection has finished.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SettingsSecurityVerifyResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Observable;

import javax.inject.Inject;

public class SettingsSecurityVerifyPresenter implements SettingsSecurityVerifyContract.Presenter {
    @Inject
    ApiService apiService;
    SettingsSecurityVerifyContract.View mView;

    @Inject
    public SettingsSecurityVerifyPresenter(SettingsSecurityVerifyContract.View view){
        this.mView = view;
    }

    @Override
    public void queryUserSecurityQuestion(String token) {
        // url is only built for logging; the request itself goes through apiService.
        String url = TennisApplication.SERVER_BASEURL + "setting!getUserSafety";
        LogUtils.e("setting!getUserSafety",url);
        RxUtil.subscriber(apiService.querySettingsUserSecurityQuestion(token), new NetSilenceSubscriber<SettingsSecurityVerifyResult>(mView) {
            @Override
            public void onNext(SettingsSecurityVerifyResult bean) {
                LogUtils.e("AAAAAA",bean.toString());
                LogUtils.e("AAAAAA",bean.getStatus());
                // Success needs both a non-null Usersafetyvo and a non-empty question. A response
                // missing either counts as failure, so the view is told of the failure and shown
                // the server's msg.
                if(bean.getUsersafetyvo()!=null&&!ESStrUtil.isEmpty(bean.getUsersafetyvo().getQuestion())){
                    mView.queryUserSecurityQuestionSuccess(bean.getUsersafetyvo());
                }else{
                    mView.queryUserSecurityQuestionFaild();
                    mView.showErrorNotify(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendVerifyCode(String token) {
        // The fixed "identity" argument goes with the token to sendSetPwCode; status 1 means sent,
        // and any other status shows the server msg.
        RxUtil.subscriber(apiService.sendSetPwCode(token,"identity"), new NetSilenceSubscriber<NormalBean>(mView) {
            @Override
            public void onNext(NormalBean result) {
                if(result.getStatus()==1){
                    mView.sendVerityCodeSuccess();
                }else{
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void doVerify(String token, String answer, String code) {
        Observable<Result> flowable = null;
        // A non-null code selects the three-argument call (token, code, answer), while a null code
        // sends only token and answer; an empty string still counts as a code.
        if(code!=null){
            flowable = apiService.verifySecurityQuestionAndCode(token,code,answer);
        }else{
            flowable = apiService.verifySecurityQuestionAndCode(token,answer);
        }
        RxUtil.subscriber(flowable, new NetSubscriber<Result>(mView) {

            @Override
            public void onNext(Result bean) {
                if(bean.getStatus()==1){
                    mView.doVerifySuccess();
                }else{
                    mView.showErrorNotify(bean.getMsg());
                }
            }
        });
    }
}
