/*
 * Pairs a presenter that requests a match's sign-up roster by match id with a view that receives
 * the whole roster object once it loads.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.Matchteamsearchvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchRosterContract {
    interface Presenter extends BasePresenter {
        void queryRoster(String matchId);
    }

    interface View extends BaseView<Presenter> {
        void queryRosterSuccess(Matchteamsearchvo roster);
    }
}
