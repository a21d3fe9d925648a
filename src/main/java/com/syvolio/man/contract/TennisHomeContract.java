/*
 * Declares two loads that share one callback type. Home data is requested by
 * cityTennisProductCategoryName and yields an IndexListVoEntity. Banner data is requested by
 * cityId and position and yields a BannerNean. Each load has its own success and failure methods,
 * and the presenter takes the same arguments without the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.IndexListVoEntity;
import com.syvolio.man.contract.base.BaseView;
import com.zenvara.tennis.coach.bean.BannerNean;

public interface TennisHomeContract {

    interface TennisHomeCallback {
        void loadTennisHomeSuccess(IndexListVoEntity indexListVoEntity);

        void loadTennisHomeFailed(String msg);

        /**
         * BannerNean comes from a different package from the other entity types here.
         */
        void loadBannerSuccess(BannerNean banner);

        void loadBannerFailed(String msg);

        void onComplete();
    }

    interface TennisHomeModel {
        void loadTennisHomeData(String cityTennisProductCategoryName, TennisHomeCallback tennisHomeCallback);

        void loadBannerData(String cityId, String position, TennisHomeCallback tennisHomeCallback);
    }

    interface TennisHomePresenter {
        void loadTennisHomeData(String cityTennisProductCategoryName);

        void loadBannerData(String cityId, String position);
    }

    interface TennisHomeView extends BaseView {
        void loadBannerFailed(String msg);

        void loadBannerSuccess(BannerNean banner);

        void loadTennisHomeFailed(String msg);

        void loadTennisHomeSuccess(IndexListVoEntity indexListVoEntity);
    }
}
