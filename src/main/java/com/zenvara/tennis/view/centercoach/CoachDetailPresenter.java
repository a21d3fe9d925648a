/*
 * Presenter for the coach detail screen that keeps the view Dagger passes to its @Inject
 * constructor.
 */
package com.zenvara.tennis.view.centercoach;

import javax.inject.Inject;

public class CoachDetailPresenter implements CoachDetailContract.Presenter {

    CoachDetailContract.View mView;

    @Inject
    public CoachDetailPresenter(CoachDetailContract.View view) {
        this.mView = view;
    }

}
