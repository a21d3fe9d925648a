/*
 * Declares sending a code for a mobile string and a type string. Success and failure both deliver
 * a message string through the callback, and the view declares the same pair.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface SendCodeContract {

    interface SendCodeCallback {
        void sendCodeSuccess(String msg);

        void sendCodeFailed(String msg);

        void onComplete();
    }

    interface SendCodeModel {
        void sendCode(String mobile, String type, SendCodeContract.SendCodeCallback callback);
    }

    interface SendCodePresenter {
        void sendCode(String mobile, String type);
    }

    interface SendCodeView extends BaseView {
        void sendCodeFailed(String msg);

        void sendCodeSuccess(String msg);
    }
}
