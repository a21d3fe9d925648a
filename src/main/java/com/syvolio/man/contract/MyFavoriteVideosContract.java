/*
 * Declares loading VideoEntity items wrapped in BaseListData for a given int pag. The model
 * reports the result or a failure message through the callback. The presenter takes only pag, and
 * the view declares the callback's success and failure methods.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.VideoEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;

public interface MyFavoriteVideosContract {

    interface MyFavoriteVideosCallback {
        void loadFavoriteVideosSuccess(BaseListData<VideoEntity> videos);

        void loadFavoriteVideosFailed(String msg);

        void onComplete();
    }

    interface MyFavoriteVideosModel {
        void loadFavoriteVideos(int pag, MyFavoriteVideosContract.MyFavoriteVideosCallback callback);
    }

    interface MyFavoriteVideosPresenter {
        void loadFavoriteVideos(int pag);
    }

    interface MyFavoriteVideosView extends BaseView {
        void loadFavoriteVideosFailed(String msg);

        void loadFavoriteVideosSuccess(BaseListData<VideoEntity> videos);
    }
}
