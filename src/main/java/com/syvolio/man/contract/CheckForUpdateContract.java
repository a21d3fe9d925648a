/*
 * Interfaces for checking for an app update with no parameters. Success passes a
 * CheckForUpdateBean to both the callback and the view, and failure passes a message; the
 * callback's onComplete has no counterpart in the view.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.CheckForUpdateBean;
import com.syvolio.man.contract.base.BaseView;

public interface CheckForUpdateContract {

    interface CheckForUpdateCallback {
        void checkForUpdateSuccess(CheckForUpdateBean checkForUpdateBean);

        void checkForUpdateFailed(String msg);

        void onComplete();
    }

    interface CheckForUpdateModel {
        void checkForUpdate(CheckForUpdateContract.CheckForUpdateCallback callback);
    }

    interface CheckForUpdatePresenter {
        void checkForUpdate();
    }

    interface CheckForUpdateView extends BaseView {
        void checkForUpdateFailed(String msg);

        void checkForUpdateSuccess(CheckForUpdateBean checkForUpdateBean);
    }
}
