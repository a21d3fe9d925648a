/*
 * Declares one message send by token and matchId. The View's sendSuccess callback carries no data.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface SendMsgToOppentInterator {

    public interface View extends SubmitView {

        public void sendSuccess();
    }

    public interface Presenter {
        public void sendMsg(String token, String matchId, String msg);
    }
}
