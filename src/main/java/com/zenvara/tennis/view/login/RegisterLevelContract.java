/*
 * Pairs the level screen with a presenter that sends the chosen level and reports success through
 * result.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface RegisterLevelContract {
    interface View extends SubmitView {

        void result(String msg);
    }

    interface Presenter{

        void sendLevel(String userId, String accessToken, String level, String male);
    }
}
