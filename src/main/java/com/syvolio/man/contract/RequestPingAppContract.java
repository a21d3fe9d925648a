/*
 * Declares a request built from string parameters whose success delivers an info string and whose
 * failure delivers a message.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface RequestPingAppContract {

    interface RequestPingAppCallback {
        void loadPingRequestInfoSuccess(String info);

        void loadPingRequestInfoFailed(String msg);

        void onComplete();
    }

    interface RequestPingAppModel {
        /**
         * The parameter is declared as java.util.HashMap, not Map, so callers holding another Map
         * type must copy it into a HashMap first.
         */
        void loadPingRequestInfo(java.util.HashMap<String, String> params, RequestPingAppContract.RequestPingAppCallback callback);
    }

    interface RequestPingAppPresenter {
        void loadPingRequestInfo(java.util.HashMap<String, String> params);
    }

    interface RequestPingAppView extends BaseView {
        void loadPingRequestInfoFailed(String msg);

        void loadPingRequestInfoSuccess(String info);
    }
}
