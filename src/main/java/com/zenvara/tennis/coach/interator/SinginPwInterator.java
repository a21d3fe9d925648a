/*
 * Declares password login by phone. The View gets a LoginBean through loginResult, the same
 * callback signature RegisterNextInterator.View declares.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface SinginPwInterator {

    public interface View extends SubmitView {

        public void loginResult(LoginBean loginBean);
    }

    public interface Presenter {

        public void login(String phone, String pw);
    }
}
