/*
 * Presenter for the add-opponents contract. It keeps the view handed to its injected constructor
 * and implements save with the contract's signature.
 */
package com.zenvara.tennis.view.mymatch.manager;

import javax.inject.Inject;

public class MatchAddPlayerPresenter implements MatchAddPlayerContract.Presenter {

    MatchAddPlayerContract.View mView;


    @Inject
    public MatchAddPlayerPresenter(MatchAddPlayerContract.View view) {
        mView = view;
    }

    @Override
    public void save(String token, String matchScheduleId, String left, String right) {

    }
}
