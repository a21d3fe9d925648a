/*
 * Declares login from a map of string parameters. On success the callback and the view receive a
 * token string, on failure a message. The presenter takes the map without a callback.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface LogInContract {

    interface LoginCallback {
        void loadLoginSuccess(String token);

        void loadLoginFailed(String msg);

        void onComplete();
    }

    interface LoginModel {
        void loadLogin(Map<String, String> params, LogInContract.LoginCallback callback);
    }

    interface LoginPresenter {
        void loadLogin(Map<String, String> params);
    }

    interface LoginView extends BaseView {
        void loadLoginFailed(String msg);

        void loadLoginSuccess(String token);
    }
}
