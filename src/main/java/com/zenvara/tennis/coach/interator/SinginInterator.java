/*
 * Declares phone login by code. sendCode answers through codeResult with a String, and singin,
 * taking the phone and code, answers through singinSuccess with a LoginBean.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface SinginInterator {

    public interface View extends SubmitView {

        public void codeResult(String str);

        public void singinSuccess(LoginBean bean);

    }


    public interface Pressener {

        public void sendCode(String phone);

        public void singin(String phone, String code);
    }
}
