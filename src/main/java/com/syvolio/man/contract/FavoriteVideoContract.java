/*
 * Declares adding a video to favorites and removing it. The model takes a string ID and a callback
 * whose success and failure-message methods exist separately for each direction. The presenter
 * takes the ID without a callback, and the view declares the callback's success and failure
 * methods.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface FavoriteVideoContract {

    interface FavoriteVideoCallback {
        void favoriteVideoSuccess();

        void favoriteVideoFailed(String msg);

        void unFavoriteVideoSuccess();

        void unFavoriteVideoFailed(String msg);

        void onComplete();
    }

    interface FavoriteVideoModel {
        void favoriteVideo(String videoID, FavoriteVideoContract.FavoriteVideoCallback callback);

        /**
         * Removal on the model takes a parameter named favoriteID, while favoriting takes one
         * named videoID.
         */
        void unFavoriteVideo(String favoriteID, FavoriteVideoContract.FavoriteVideoCallback callback);
    }

    interface FavoriteVideoPresenter {
        void favoriteVideo(String videoID);

        void unFavoriteVideo(String videoID);
    }

    interface FavoriteVideoView extends BaseView {
        void favoriteVideoFailed(String msg);

        void favoriteVideoSuccess();

        void unFavoriteVideoFailed(String msg);

        void unFavoriteVideoSuccess();
    }
}
