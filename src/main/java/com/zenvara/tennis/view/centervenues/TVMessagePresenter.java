/*
 * Presenter that only stores the message view passed to its injected constructor.
 */
package com.zenvara.tennis.view.centervenues;

import javax.inject.Inject;

public class TVMessagePresenter implements TVMessageContract.Presenter {

    TVMessageContract.View mView;

    @Inject
    public TVMessagePresenter(TVMessageContract.View view) {
        mView = view;
    }

}
