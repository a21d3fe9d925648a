/*
 * Pairs the coach teaching-info screen with its presenter. The presenter offers two detail
 * queries, and both deliver the loaded detail back through the view's single result callback.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.CoachHostCoachDetailVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface CoachHostTeachingInfoContract {

    interface View extends BaseView<Presenter> {

        void CoachHostTeachingInfoResult(CoachHostCoachDetailVo result);

    }

    interface Presenter extends BasePresenter {

        void queryCoachDetailInfo(String coachId);

        void queryVenueCoachDetailInfo(String coachId);
    }


}
