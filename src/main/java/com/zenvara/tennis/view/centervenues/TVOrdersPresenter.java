/*
 * Presenter for the orders tab screen that only keeps its view from the constructor and an
 * injected ApiService, and issues no calls.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

public class TVOrdersPresenter implements TVOrdersContract.Presenter {

    @Inject
    ApiService apiService;

    TVOrdersContract.View mView;

    @Inject
    public TVOrdersPresenter(TVOrdersContract.View mView) {
        this.mView = mView;
    }

}
