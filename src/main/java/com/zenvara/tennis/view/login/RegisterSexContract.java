/*
 * Contract for the sex step: the presenter sends the chosen code, and the view receives the
 * success response.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface RegisterSexContract {

    interface Presenter {
        void sendSex(String userId,String token ,String sex);
    }

    interface View extends SubmitView {
        void result(String response);
    }
}
