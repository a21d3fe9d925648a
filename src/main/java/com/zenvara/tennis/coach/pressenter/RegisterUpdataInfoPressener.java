/*
 * Sends the profile fields collected at sign-up to the server in one request. The caller's map is
 * passed through unchanged, status 1 reports success with the response bean, and any other status
 * shows the server message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.RegisterUpdaInfoInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.HashMap;

public class RegisterUpdataInfoPressener implements RegisterUpdaInfoInterator.Pressener {

    RegisterUpdaInfoInterator.View view;

    public RegisterUpdataInfoPressener(RegisterUpdaInfoInterator.View view) {
        this.view = view;
    }


    @Override
    public void update(HashMap<String,String> params) {
        view.showWaitingDialog();
        // No keys are added or checked here, so the caller decides which fields are sent.
        RxUtil.subscriber(NetWork.getApi().updateUserInfo(params), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean normalBean) {
                if (normalBean.getStatus() == 1) {
                    view.updateSuccess(normalBean);
                } else {
                    view.showErrorNotify(normalBean.getMsg());
                }
            }
        });
    }

}
