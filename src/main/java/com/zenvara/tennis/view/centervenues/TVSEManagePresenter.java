/*
 * Presenter that only holds the view Dagger passes to its injectable constructor.
 */
package com.zenvara.tennis.view.centervenues;

import javax.inject.Inject;

public class TVSEManagePresenter implements TVSEManageContract.Presenter {

    TVSEManageContract.View mView;

    @Inject
    public TVSEManagePresenter(TVSEManageContract.View view) {
        this.mView = view;
    }

}
