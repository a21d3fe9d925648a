/*
 * Pairs a values query and a message send, both by id, with View callbacks for the loaded bean and
 * for a successful send.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.PinBanSendFllowersBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PinBanSendFllowersInterator {

    public interface Presenter {


        public void queryValues(String token, String id);

        public void send(String authorization, String id, String msg);
    }

    public interface View extends SubmitView {


        /**
         * Has the same name as the Presenter request but takes the bean, so a class implementing
         * both interfaces gets two overloads.
         */
        public void queryValues(PinBanSendFllowersBean bean);

        void sendSuccess();
    }
}
