/*
 * Runs the phone sign-up flow: it sends a verification code, registers with phone, code and
 * password, and logs in by password. Each call goes through RxUtil with a NetSilenceSubscriber
 * bound to the view. Status 1 reports success, and any other status shows the server message.
 * Login compares its status as the string "1", while the other two compare an int.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.RegisterNextInterator;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.RxUtil;
import com.syvolio.man.utils.StringUtils;

public class RegisterNextPressener implements RegisterNextInterator.Pressener {

    RegisterNextInterator.View view;

    public RegisterNextPressener(RegisterNextInterator.View view) {
        this.view = view;
    }

    @Override
    public void sendCode(String phone) {
        // The fixed "register" argument is passed along with the phone to the code endpoint.
        RxUtil.subscriber(NetWork.getApi().sendCodeNormal(phone, "register"), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean normalBean) {
                if (normalBean.getStatus() == 1) {
                    view.sendCodeSuccess(normalBean.getMsg());
                } else {
                    view.showErrorNotify(normalBean.getMsg());
                }
            }
        });

    }


    @Override
    public void register(String phone, String code, String password) {
        view.showWaitingDialog();
        // The waiting dialog is shown before the request, and this subscriber does not close it
        // itself.
        RxUtil.subscriber(NetWork.getApi().registerNormal(phone, code, password), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean normalBean) {
                if (normalBean.getStatus() == 1) {
                    view.registerSuccess(normalBean.getMsg());
                } else {
                    view.showErrorNotify(normalBean.getMsg());
                }
            }
        });
    }

    @Override
    public void login(String name, String trurName) {
        view.showWaitingDialog();
        // The fixed "password" and "android" arguments go with the two user values. The stored
        // client id is first passed through formatNull.
        RxUtil.subscriber(NetWork.getApi().loginPassword(name, trurName, "password"
                , StringUtils.Companion.formatNull(BasMesage.Clientid), "android"), new NetSilenceSubscriber<LoginBean>(view) {
            @Override
            public void onNext(LoginBean normalBean) {
                if (normalBean.getStatus().equals("1")) {
                    view.loginResult(normalBean);
                } else {
                    view.showErrorNotify(normalBean.getMsg());
                }
            }
        });
    }
}
