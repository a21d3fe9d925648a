/*
 * Declares unlocking a video with a code string, where success carries no data and failure a
 * message.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface UnlockOperationStudyVideoBySecretContract {

    interface UnlockOVideoBySecretCallback {
        void unlockOVideoBySecretSuccess();

        void unlockOVideoBySecretFailed(String msg);

        void onComplete();
    }

    interface UnlockOVideoBySecretModel {
        void unlockOVideoBySecret(String code, UnlockOVideoBySecretCallback callback);
    }

    interface UnlockOVideoBySecretPresenter {
        /**
         * The presenter and the view prefix these names with load, unlike the model's
         * unlockOVideoBySecret and the callback's method names.
         */
        void loadUnlockOVideoBySecret(String code);
    }

    interface UnlockOVideoBySecretView extends BaseView {
        void loadUnlockOVideoBySecretFailed(String msg);

        void loadUnlockOVideoBySecretSuccess();
    }
}
