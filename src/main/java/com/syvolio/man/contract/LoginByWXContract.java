/*
 * Declares login with a unionid string. Success delivers a LoginBean. Failure delivers a code
 * string alongside the message, unlike the other contracts here, whose failure methods take only a
 * message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.LoginBean;
import com.syvolio.man.contract.base.BaseView;

public interface LoginByWXContract {

    interface LoginByWXCallback {
        void loginByWXSuccess(LoginBean loginData);

        void loginByWXFailed(String code, String msg);

        void onComplete();
    }

    interface LoginByWXModel {
        void loginByWX(String unionid, LoginByWXContract.LoginByWXCallback callback);
    }

    interface LoginByWXPresenter {
        void loginByWX(String unionid);
    }

    interface LoginByWXView extends BaseView {
        void loginByWXFailed(String code, String msg);

        void loginByWXSuccess(LoginBean loginBean);
    }
}
