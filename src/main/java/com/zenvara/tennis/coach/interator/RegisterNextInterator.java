/*
 * Declares three requests by phone: send a code, register, and log in with a password, each
 * answered by its own View callback. Registration and code sending hand back a String, and login
 * hands back a LoginBean.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface RegisterNextInterator {

    public interface View extends SubmitView {

        public void registerSuccess(String toke);

        public void loginResult(LoginBean loginBean);

        /**
         * 获取验证码成功
         * @param toke
         */
        public void sendCodeSuccess(String toke);
    }

    public interface Pressener {

        public void sendCode(String phone);
        
        public void register(String phone ,String pw,String code);

        public void login(String phone,String pw);
    }
}
