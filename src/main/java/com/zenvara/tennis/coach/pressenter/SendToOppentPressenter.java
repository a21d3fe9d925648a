/*
 * Sends a text message to the opponent in a match pairing. The waiting dialog opens before the
 * request and is closed when the result arrives and again on completion. Status 1 reports success,
 * and any other status shows the generic error.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.interator.SendMsgToOppentInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class SendToOppentPressenter implements SendMsgToOppentInterator.Presenter {

    SendMsgToOppentInterator.View view;

    public SendToOppentPressenter(SendMsgToOppentInterator.View view) {
        this.view = view;
    }

    @Override
    public void sendMsg(String accessToken, String vsid, String msg) {
        view.showWaitingDialog();
        // The token is masked in the log, but the pairing id and message text are printed as they
        // are.
        LogUtils.printInterface(getClass().getName(), "match-message!save?accessToken=***&matchMessage.matchVs.id=" + vsid + "&matchMessage.content=" + msg);
        RxUtil.subscriber(NetWork.getApi().sendMsgToOppent(accessToken, vsid, msg), new NetSilenceSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                // The dialog is closed before the status check, so both outcomes leave it closed.
                view.dismissWaitingDialog();
                if (result.getStatus() == 1) {
                    view.sendSuccess();
                } else {
                    view.showErrorNotify();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }
        });
    }
}
