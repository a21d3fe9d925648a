/*
 * Contract for code login: the presenter sends a code or logs in with a phone and a code, and the
 * view receives each result.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * @description View的接口
 */
public interface CodeLoginContract {

    interface View extends SubmitView {
        void codeResult(String result);

        void loginResult(LoginBean loginBean);
    }

    interface Presenter {
        void sendCode(String phone);

        void login(String phone,String code);
    }


}
