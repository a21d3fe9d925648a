/*
 * Declares a single gift request built from a map of string parameters. The model reports success,
 * a failure message or onComplete through its callback, and the presenter and the view declare the
 * same request and outcomes without the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface GetGiftContract {

    interface GetGiftCallback {
        void getGiftSuccess();

        void getGiftFailed(String msg);

        void onComplete();
    }

    interface GetGiftModel {
        void getGift(Map<String, String> params, GetGiftContract.GetGiftCallback callback);
    }

    interface GetGiftPresenter {
        void getGift(Map<String, String> params);
    }

    interface GetGiftView extends BaseView {
        void getGiftFailed(String msg);

        void getGiftSuccess();
    }
}
