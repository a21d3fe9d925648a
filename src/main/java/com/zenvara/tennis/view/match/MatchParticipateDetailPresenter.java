/*
 * Presenter for the participate detail screen that only stores the view Dagger passes to its
 * injected constructor.
 */
package com.zenvara.tennis.view.match;

import javax.inject.Inject;

public class MatchParticipateDetailPresenter implements MatchParticipateDetailContract.Presenter {

    MatchParticipateDetailContract.View mView;

    @Inject
    public MatchParticipateDetailPresenter(MatchParticipateDetailContract.View view){
        mView = view;
    }
}
