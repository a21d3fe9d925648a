/*
 * Declares fetching a QiNiu token string for a given path and reading it back. The load reports
 * the token or a failure message through the callback. The model and the presenter also declare a
 * getter that returns the token directly.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface QiNiuContract {

    interface QiNiuCallback {
        void loadQiNiuTokenSuccess(String qiNiuToken);

        void loadQiNiuTokenFailed(String msg);

        void onComplete();
    }

    interface QiNiuModel {
        void loadQiNiuToken(String path, QiNiuContract.QiNiuCallback callback);

        String getQiNiuToken();
    }

    interface QiNiuPresenter {
        void loadQiNiuToken(String path);

        String getQiNiuToken();
    }

    interface QiNiuView extends BaseView {
        /**
         * The view's names drop the word Token that the callback's methods use.
         */
        void loadQiNiuFailed(String msg);

        void loadQiNiuSuccess(String qiNiuToken);
    }
}
