/*
 * Interfaces for binding a mobile number from a string map of fields. Success carries no data, so
 * the view learns only that binding worked; failure carries a message.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface BindingMobileContract {

    interface BindingMobileCallback {
        void bindingMobileSuccess();

        void bindingMobileFailed(String msg);

        void onComplete();
    }

    interface BindingMobileModel {
        void bindingMobile(Map<String, String> params, BindingMobileContract.BindingMobileCallback callback);
    }

    interface BindingMobilePresenter {
        void bindingMobile(Map<String, String> params);
    }

    interface BindingMobileView extends BaseView {
        void bindingMobileFailed(String msg);

        void bindingMobileSuccess();
    }
}
