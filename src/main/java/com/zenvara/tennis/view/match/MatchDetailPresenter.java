/*
 * Presenter that only keeps the view it receives; its injectable constructor lets Dagger build it.
 */
package com.zenvara.tennis.view.match;

import javax.inject.Inject;

public class MatchDetailPresenter implements MatchDetailContract.Presenter {
    MatchDetailContract.View mView;
    @Inject
    public MatchDetailPresenter(MatchDetailContract.View view) {
        mView = view;
    }


}
