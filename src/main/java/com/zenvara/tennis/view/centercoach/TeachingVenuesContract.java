/*
 * Declares the two sides of the venue-list screen. The presenter takes requests to list the
 * coach's venues, look up available ones, add one and sign in, and the view receives one success
 * callback for each.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.CoachTeachingVenues;
import com.zenvara.tennis.http.entity.TeachingVenuesAvailableVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TeachingVenuesContract {

    interface View extends BaseView<Presenter> {

        void queryTeachingVenuesSuccess(List<CoachTeachingVenues> coaches);

        void queryTeachingAvailableVenuesSuccess(List<TeachingVenuesAvailableVo> teachingVenues);

        void addTeachingVenuesSuccess();

        void signSuccess();
    }

    interface Presenter extends BasePresenter {

        void queryTeachingVenues(String token);

        /**
         * The only request without a token: available venues are looked up by city id alone.
         */
        void queryTeachingAvailableVenues(String cityId);

        void addTeachingVenues(String token, String venuesId);

        void sign(String token, String venuesId);
    }
}
