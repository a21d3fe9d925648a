/*
 * Requests app update information for a device type, sending the installed version of the
 * com.zenvara.tennis package. The update data reaches the view only when the status is "1". A
 * waiting dialog covers the request.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.ChuckVersionBean;
import com.zenvara.tennis.coach.interator.ChuckVerisonInterator;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class ChuckVersionPressenter implements ChuckVerisonInterator.Pressenter {
    ChuckVerisonInterator.View view;

    public ChuckVersionPressenter(ChuckVerisonInterator.View view) {
        this.view = view;
    }

    @Override
    public void chuckVersion(String driveType) {
        view.showWaitingDialog();
        LogUtils.printInterface(this.getClass().getName(), "app-update!view?query.driveType=" + driveType);
        // The version sent is element 0 of the list that SystemUtils.getVersion returns for the
        // package name, read through the application context.
        String version =
                SystemUtils.getVersion(TennisApplication.getInstance().getApplicationContext(),
                        "com.zenvara.tennis").get(0);
        RxUtil.subscriber(NetWork.getApi().chuckVersion(driveType, version), new NetSilenceSubscriber<ChuckVersionBean>(view) {
            @Override
            public void onNext(ChuckVersionBean chuckVersionBean) {

                // The dialog closes before the status check, so it closes whether or not the
                // status is "1".
                view.dismissWaitingDialog();
                if (chuckVersionBean.getStatus().equals("1")) {
                    view.chuckVersionSuccess(chuckVersionBean.getAppupdatevo());
                }

            }

            @Override
            public void onError(Throwable e) {
                view.dismissWaitingDialog();
            }

            // Completion only calls super, because the dialog was already closed in onNext.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });

    }
}
