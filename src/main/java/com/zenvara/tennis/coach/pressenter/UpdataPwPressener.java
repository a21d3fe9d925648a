/*
 * Drives a password-change flow for a view through the interface's View callbacks. Each method
 * sends one request from NetWork.getApi() through RxUtil.subscriber and turns the response's
 * status or payload into either a success callback or an error notice. The view passed to the
 * constructor is the only state, and every subscriber reports back through it. The methods never
 * call each other, so the order of security question, code sending, verification and commit is
 * driven entirely by the view.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.UpdataPwInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SettingsSecurityVerifyResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Observable;

public class UpdataPwPressener implements UpdataPwInterator.Presenter {

    /**
     * Each anonymous subscriber reads this field when its callback fires, not when it is created,
     * so reassigning it redirects responses that are still pending.
     */
    UpdataPwInterator.View view;

    public UpdataPwPressener(UpdataPwInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryUserSecurityQuestion(String accessToken) {
        // The logged URL masks the token with asterisks instead of printing accessToken.
        LogUtils.e("setting!getUserSafety",
                TennisApplication.SERVER_BASEURL + "setting!getUserSafety?accessToken=***");
        RxUtil.subscriber(NetWork.getApi().querySettingsUserSecurityQuestion(accessToken),
                new NetSilenceSubscriber<SettingsSecurityVerifyResult>(view) {
                    @Override
                    public void onNext(SettingsSecurityVerifyResult stringResult) {
                        LogUtils.e("AAAAAA", stringResult.toString());
                        LogUtils.e("AAAAAA", stringResult.getStatus());
                        // Success needs both a safety object and a question that ESStrUtil.isEmpty
                        // does not reject. A missing object or an empty question both go to
                        // queryUserSecurityQuestionFaild.
                        if (stringResult.getUsersafetyvo() != null
                                && !ESStrUtil.isEmpty(stringResult.getUsersafetyvo()
                                .getQuestion())) {
                            view.queryUserSecurityQuestionSuccess(stringResult
                                    .getUsersafetyvo());
                        } else {
                            view.queryUserSecurityQuestionFaild();
                        }
                    }

                });
    }

    @Override
    public void sendVerifyCode(String accessToken) {
        // The second argument is the fixed string "identity", sent with the token for every code
        // request.
        RxUtil.subscriber(NetWork.getApi().sendSetPwCode(accessToken,
                "identity"), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean normalBean) {
                // Status 1 is the only success value; any other status shows the server's msg
                // through showErrorNotify.
                if (normalBean.getStatus() == 1) {
                    view.sendVerityCodeSuccess();
                } else {
                    view.showErrorNotify(normalBean.getMsg());
                }
            }

        });
    }

    @Override
    public void doVerify(String accessToken, String verifyCode, String queId) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),
                "setting!setPassword?accessToken=***&answer=***&code=***");
        // The observable is chosen first so that a single subscriber handles the response of
        // either API overload.
        Observable<NormalBean> observable;

        // the security answer is optional; without it only the code is verified
        if (!ESStrUtil.isEmpty(queId)) {
            observable = NetWork.getApi().verifyQuestionAndCode(accessToken, verifyCode, queId);
        } else {
            observable = NetWork.getApi().verifyQuestionAndCode(accessToken, verifyCode);
        }

        RxUtil.subscriber(observable, new NetSilenceSubscriber<NormalBean>(view) {

            @Override
            public void onNext(NormalBean t) {
                if (t.getStatus() == 1) {
                    view.doVerifySuccess();
                } else {
                    view.showErrorNotify(t.getMsg());
                }
            }


        });
    }

    @Override
    public void doVerifyCode(String accessToken, String queId) {

    }

    @Override
    public void commit(String accessToken, String olegPwd, String newPwd) {
        view.showWaitingDialog();
        // This method subscribes with NetSubscriber rather than NetSilenceSubscriber, so whatever
        // differs between those two base classes applies only to the commit request.
        RxUtil.subscriber(NetWork.getApi().updatePwd(accessToken, olegPwd, newPwd), new NetSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {

                // The same rule as the other calls applies: status 1 calls commitSuccess, and
                // anything else shows the returned msg.
                if (result.getStatus() == 1) {
                    view.commitSuccess();
                } else {
                    view.showErrorNotify(result.getMsg());
                }
            }

        });
    }
}
