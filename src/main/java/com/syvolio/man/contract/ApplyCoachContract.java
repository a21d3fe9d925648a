/*
 * Interfaces for submitting a coach application. The presenter takes the form as a string map, and
 * the model takes the same map plus a callback for the outcome. The view has matching success and
 * failure methods.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface ApplyCoachContract {

    interface ApplyCoachCallback {
        void applyCoachSuccess();

        void applyCoachFailed(String msg);

        void onComplete();
    }

    interface ApplyCoachModel {
        void applyCoach(Map<String, String> params, ApplyCoachContract.ApplyCoachCallback callback);
    }

    interface ApplyCoachPresenter {
        void applyCoach(Map<String, String> params);
    }

    interface ApplyCoachView extends BaseView {
        void applyCoachFailed(String msg);

        void applyCoachSuccess();
    }
}
