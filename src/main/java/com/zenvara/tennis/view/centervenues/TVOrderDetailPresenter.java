/*
 * Presenter that only stores the order detail view passed to its injected constructor.
 */
package com.zenvara.tennis.view.centervenues;

import javax.inject.Inject;

public class TVOrderDetailPresenter implements TVOrderDetailContract.Presenter {

    TVOrderDetailContract.View mView;

    @Inject
    public TVOrderDetailPresenter(TVOrderDetailContract.View view) {
        mView = view;
    }

}
