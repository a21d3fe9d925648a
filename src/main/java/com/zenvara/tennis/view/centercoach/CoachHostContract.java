/*
 * Declares the two profile lookups the presenter offers and the single success callback through
 * which both of them deliver a Coachpersonalvo to the view.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.Coachpersonalvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface CoachHostContract {
    interface Presenter extends BasePresenter {
        void queryCoachHostInfo(String token);

        void queryCoachDetailInfo(String id);
    }

    interface View extends BaseView<Presenter> {
        void queryCoachHostInfoSuccess(Coachpersonalvo coachpersonalvo);

    }
}
