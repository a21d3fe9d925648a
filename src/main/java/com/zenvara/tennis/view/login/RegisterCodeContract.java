/*
 * Pairs the register-code screen with its presenter: the presenter sends codes, registers and logs
 * in, and reports each success through the matching View callback.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface RegisterCodeContract {
    interface View extends SubmitView{

        void codeResult(String msg);

        void loginResult(LoginBean loginResultEntity);

        void registerResult(String msg);

    }

    interface Presenter{

        void sendCode(String tel);

        void register(String tel,String code,String password);

        void login(String tel,String password);

    }
}
