/*
 * Interfaces for creating a match from a string map of fields. Success carries nothing and failure
 * carries a message, and only the callback declares onComplete.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface CreateMatchContract {

    interface CreateMatchCallback {
        void createMatchSuccess();

        void createMatchFailed(String msg);

        void onComplete();
    }

    interface CreateMatchModel {
        void createMatch(Map<String, String> params, CreateMatchContract.CreateMatchCallback createMatchCallback);
    }

    interface CreateMatchPresenter {
        void createMatch(Map<String, String> params);
    }

    interface CreateMatchView extends BaseView {
        void createMatchFailed(String msg);

        void createMatchSuccess();
    }
}
