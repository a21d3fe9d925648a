/*
 * Interfaces for checking a WX binding; there is no model or callback here. The presenter both
 * starts the check (verifyWX, authorizationCode) and receives the outcome of each step:
 * authorization code, WX user info, login and binding. It also carries BaseView's loading and
 * error methods. The view shows a hint dialog, asks for WX to be unbound first for a phone, or
 * gets verification success or failure.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.LoginBean;
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean;
import com.syvolio.main.entity.bean.WXUserInfoBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface VerifyWxBindingContract {

    interface VerifyWxBindingPresenter {
        void verifyWX();

        void authorizationCode(Map<String, String> params);

        void authorizationCodeSuccess(WXAuthorizationCodeBean authorizationCodeBean);

        void authorizationCodeFailed(String msg);

        void loadUserInfoSuccess(WXUserInfoBean wxUserInfoBean);

        void loadUserInfoFailed(String msg);

        void loginByWXSuccess(LoginBean loginBean);

        /**
         * Unlike the other failure methods here, this one receives a code string as well as the
         * message.
         */
        void loginByWXFailed(String code, String msg);

        void bindingWXSuccess(LoginBean loginBean);

        void bindingWXFailed(String msg);

        void hideLoading();

        void showProgressLoading(String msg);

        void onNetworkError();

        void onComplete();

        void onTokenError();
    }

    interface VerifyWxBindingView extends BaseView {
        void showHintDialog();

        void unBindWXFirst(String phone);

        void verifyWXFailed(String msg);

        void verifyWXSuccess();
    }
}
