/*
 * Interfaces for binding a WeChat account from a string map. Unlike mobile binding, success hands
 * a LoginBean to both the callback and the view, and failure hands over a message string.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.LoginBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface BindingWXContract {

    interface BindingWXCallback {
        void bindingWXSuccess(LoginBean loginBean);

        void bindingWXFailed(String msg);

        void onComplete();
    }

    interface BindingWXModel {
        void bindingWX(Map<String, String> params, BindingWXContract.BindingWXCallback bindingWXCallback);
    }

    interface BindingWXPresenter {
        void bindingWX(Map<String, String> params);
    }

    interface BindingWXView extends BaseView {
        void bindingWXFailed(String msg);

        void bindingWXSuccess(LoginBean loginBean);
    }
}
