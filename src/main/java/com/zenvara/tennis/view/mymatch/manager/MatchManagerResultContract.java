/*
 * Pairs the match result view with its presenter: the presenter takes a match id and answers
 * through the view with card info, a result list, or noData.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchManagerResultContract {

    interface View extends BaseView<MatchManagerResultContract.Presenter> {

        /**
         * The presenter calls this when the card info request reports failure.
         */
        void noData();

        void queryMatchCardInfoSuccess(MatchCardInfo matchCardInfo);

        void queryMatchResultSuccess(List<MatchTeamResultVos> list);
    }

    interface Presenter extends BasePresenter {

        void queryMatchCardInfo(String matchId);

        void queryMatchResult(String matchId);
    }
}
