/*
 * Presenter for the host screen that only keeps the view it was injected with.
 */
package com.zenvara.tennis.view.host;

import javax.inject.Inject;

public class MainPresenter implements MainContract.Presenter {
    private MainContract.View view;

    @Inject
    public MainPresenter(MainContract.View view) {
        this.view = view;
    }
}
