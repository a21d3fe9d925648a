/*
 * Declares an argument-free coach identification request. Success carries both a message and an
 * int status, failure carries only a message, and the view receives the same pair on success.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface IdentifyCoachContract {

    interface IdentifyCoachCallback {
        void identifyCoachSuccess(String msg, int status);

        void identifyCoachFailed(String msg);

        void onComplete();
    }

    interface IdentifyCoachModel {
        void identifyCoach(IdentifyCoachContract.IdentifyCoachCallback callback);
    }

    interface IdentifyCoachPresenter {
        void identifyCoach();
    }

    interface IdentifyCoachView extends BaseView {
        void identifyCoachFailed(String msg);

        void identifyCoachSuccess(String msg, int status);
    }
}
