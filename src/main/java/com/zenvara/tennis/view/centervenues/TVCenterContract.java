/*
 * Pairs the presenter and view interfaces for the venue center screen: the view asks the presenter
 * to load info and receives it back through the success callback.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.VenuesCenterInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TVCenterContract {
    interface Presenter extends BasePresenter {
        /**
         * TVCenterActivity calls this from onResume with getToken().
         */
        void queryTeachingVenuesCenterInfo(String token);
    }

    interface View extends BaseView<Presenter> {
        /**
         * TVCenterActivity stores the delivered info and fills its header, badges and membership
         * area from it.
         */
        void queryTeachingVenuesCenterInfoSuccess(VenuesCenterInfo venuesCenterInfo);
    }
}
