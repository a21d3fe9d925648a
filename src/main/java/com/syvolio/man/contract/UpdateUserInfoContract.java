/*
 * Declares updating user info from a map of string parameters. Success carries no data and failure
 * a message, and the presenter takes the map without the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface UpdateUserInfoContract {

    interface UpdateUserInfoCallback {
        void updateUserInfoSuccess();

        void updateUserInfoFailed(String msg);

        void onComplete();
    }

    interface UpdateUserInfoModel {
        void updateUserInfo(Map<String, String> params, UpdateUserInfoCallback callback);
    }

    interface UpdateUserInfoPresenter {
        void updateUserInfo(Map<String, String> params);
    }

    interface UpdateUserInfoView extends BaseView {
        void updateUserInfoFailed(String msg);

        void updateUserInfoSuccess();
    }
}
