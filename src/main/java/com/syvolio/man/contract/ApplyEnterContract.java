/*
 * Interfaces for submitting an entry application from a string map of form fields. The callback
 * adds onComplete to the success and failure calls that the view also declares.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface ApplyEnterContract {

    interface ApplyEnterCallback {
        void applyEnterSuccess();

        void applyEnterFailed(String msg);

        void onComplete();
    }

    interface ApplyEnterModel {
        void applyEnter(Map<String, String> params, ApplyEnterContract.ApplyEnterCallback callback);
    }

    interface ApplyEnterPresenter {
        void applyEnter(Map<String, String> params);
    }

    interface ApplyEnterView extends BaseView {
        void applyEnterFailed(String msg);

        void applyEnterSuccess();
    }
}
