/*
 * Keeps the view given to its constructor and an injected apiService, but defines no methods
 * besides the constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

public class UserHostUserPostPresenter implements UserHostUserPostContract.Presenter {

    @Inject
    ApiService apiService;
    UserHostUserPostContract.View mView;

    @Inject
    public UserHostUserPostPresenter(UserHostUserPostContract.View view) {
        mView = view;
    }

}
