/*
 * Presenter for the posts tab that keeps the view Dagger passes to its @Inject constructor.
 */
package com.zenvara.tennis.view.centercoach;

import javax.inject.Inject;

public class CoachHostCoachPostPresenter implements CoachHostCoachPostContract.Presenter {

    CoachHostCoachPostContract.View mView;

    @Inject
    public CoachHostCoachPostPresenter(CoachHostCoachPostContract.View view) {
        this.mView = view;
    }

}
