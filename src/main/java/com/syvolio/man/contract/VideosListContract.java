/*
 * Interfaces for loading videos as a BaseListData<VideoEntity>, selected by a string parameter
 * map. The presenter takes the map; the model takes it with a VideoListCallback for success, a
 * failure message or onComplete; the view shows the outcome.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.VideoEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface VideosListContract {

    interface VideoListCallback {
        void loadVideoListSuccess(BaseListData<VideoEntity> videos);

        void loadVideoListFailed(String msg);

        void onComplete();
    }

    interface VideoListModel {
        void loadVideoList(Map<String, String> params, VideosListContract.VideoListCallback callback);
    }

    interface VideoListPresenter {
        void loadVideoList(Map<String, String> params);
    }

    interface VideoListView extends BaseView {
        void loadVideoListFailed(String msg);

        void loadVideoListSuccess(BaseListData<VideoEntity> videos);
    }
}
