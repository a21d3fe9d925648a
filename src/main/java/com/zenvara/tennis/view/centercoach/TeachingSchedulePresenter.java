/*
 * Holds the teaching-schedule view passed to its injectable constructor and does nothing else with
 * it.
 */
package com.zenvara.tennis.view.centercoach;

import javax.inject.Inject;

public class TeachingSchedulePresenter implements TeachingScheduleContract.Presenter {

    TeachingScheduleContract.View mView;

    @Inject
    public TeachingSchedulePresenter(TeachingScheduleContract.View view) {

        mView = view;
    }

}
