/*
 * Stores the TeachingTaskContract view passed to its injectable constructor and declares no other
 * members.
 */
package com.zenvara.tennis.view.centercoach;

import javax.inject.Inject;

public class TeachingTaskPresenter implements TeachingTaskContract.Presenter {

    TeachingTaskContract.View mView;

    @Inject
    public TeachingTaskPresenter(TeachingTaskContract.View view) {
        this.mView = view;
    }
}
