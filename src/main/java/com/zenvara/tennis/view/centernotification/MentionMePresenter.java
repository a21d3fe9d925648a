package com.zenvara.tennis.view.centernotification;

import javax.inject.Inject;

public class MentionMePresenter implements MentionMeContract.Presenter {

    MentionMeContract.View mView;

    /**
     * The view arrives by constructor injection and is kept in mView.
     */
    @Inject
    public MentionMePresenter(MentionMeContract.View view) {
        this.mView = view;
    }
}
