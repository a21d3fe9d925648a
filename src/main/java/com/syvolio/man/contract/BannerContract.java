/*
 * Interfaces for loading banners with no parameters. Success delivers a list of BannerBean to the
 * callback and the view, failure delivers a message string, and only the callback has onComplete.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.BannerBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface BannerContract {

    interface BannerCallback {
        void loadBannersSuccess(List<BannerBean> banners);

        void loadBannersFailed(String msg);

        void onComplete();
    }

    interface BannerModel {
        void loadBanners(BannerContract.BannerCallback callback);
    }

    interface BannerPresenter {
        void loadBanners();
    }

    interface BannerView extends BaseView {
        void loadBannersFailed(String msg);

        void loadBannersSuccess(List<BannerBean> banners);
    }
}
