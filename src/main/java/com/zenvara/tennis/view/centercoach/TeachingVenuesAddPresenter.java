/*
 * Presenter that only keeps the view supplied by injection and defines no operations of its own.
 */
package com.zenvara.tennis.view.centercoach;

import javax.inject.Inject;

public class TeachingVenuesAddPresenter implements TeachingVenuesAddContract.Presenter {
    TeachingVenuesAddContract.View mView;

    @Inject
    public TeachingVenuesAddPresenter(TeachingVenuesAddContract.View mView) {
        this.mView = mView;
    }
}
