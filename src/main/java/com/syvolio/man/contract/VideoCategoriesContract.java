/*
 * Interfaces for loading video categories as a list of CategoryFirstEntity. The model takes a
 * string parameter map with its VideoCategoryCallback, while the presenter offers one overload
 * with a map and one without. The view gets the list or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.CategoryFirstEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;
import java.util.Map;

public interface VideoCategoriesContract {

    interface VideoCategoryCallback {
        void loadVideoCategorySuccess(List<CategoryFirstEntity> categories);

        void loadVideoCategoryFailed(String msg);

        void onComplete();
    }

    interface VideoCategoryModel {
        void loadVideoCategory(Map<String, String> params, VideoCategoriesContract.VideoCategoryCallback callback);
    }

    interface VideoCategoryPresenter {
        void loadVideoCategory(Map<String, String> params);

        void loadVideoCategory();
    }

    interface VideoCategoryView extends BaseView {
        void loadVideoCategoryFailed(String msg);

        void loadVideoCategorySuccess(List<CategoryFirstEntity> categories);
    }
}
