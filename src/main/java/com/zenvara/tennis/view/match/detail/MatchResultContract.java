/*
 * Pairs the match results presenter, which starts two lookups by match id, with a view that
 * receives the match card, a card failure signal, or the list of team results.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchResultContract {
    interface Presenter extends BasePresenter {
        void queryMatchCardInfo(String matchId);

        void queryMatchResult(String matchId);
    }

    interface View extends BaseView<MatchResultContract.Presenter> {
        void queryMatchCardInfoSuccess(MatchCardInfo mCardInfo);

        /**
         * Errors that are not routed here reach the view through showErrorNotify, which the
         * presenter calls via BaseView.
         */
        void queryMatchCardInfoFailed();

        void queryMatchResultSuccess(List<MatchTeamResultVos> matchTeamResultVos);
    }
}
