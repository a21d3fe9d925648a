/*
 * Pairs the phone registration view, which receives the send-code outcome, with the presenter that
 * sends the code.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.view.common.presenter.SubmitView;

//契约接口
public interface RegisterTelContract {

    //view继承Submitview
    interface View extends SubmitView {

        void result(String result);

    }

    //presenter
    interface Presenter {
        void sendCode(String tel);
    }


}
