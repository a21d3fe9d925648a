/*
 * Sends a mobile number to the server for checking and tells the view whether the check passed.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.ChuckMoblieInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.RxUtil;

public class ChuckMobilePressener implements ChuckMoblieInterator.Pressener {
    ChuckMoblieInterator.View view;

    public ChuckMobilePressener(ChuckMoblieInterator.View view) {
        this.view = view;
    }

    @Override
    public void chuckMoblie(String Mobile) {
        // onCompleted and onError are not overridden, so what happens after the request is left to
        // NetSilenceSubscriber.
        view.showWaitingDialog();

        RxUtil.subscriber(NetWork.getApi().chuckMobile(Mobile), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean normalBean) {
                // Status 1 calls chuckData with no arguments; any other status shows the server's
                // message.
                if (normalBean.getStatus() == 1) {
                    view.chuckData();
                } else {
                    view.showErrorNotify(normalBean.getMsg());

                }
            }
        });

    }
}
