/*
 * Declares one register request with a success callback and a failure callback on the View.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface NormalRegisterInterator {

    public interface View extends SubmitView {


        public void registerSuccess(LoginBean loginBean);

        /**
         * A failure also carries a LoginBean, the same type the success callback receives.
         */
        public void registerFaild(LoginBean loginBean);

    }

    public interface Pressenter {

        public void register(String contact,String password,String string);
    }
}
