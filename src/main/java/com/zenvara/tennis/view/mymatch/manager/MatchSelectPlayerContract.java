/*
 * Pairs the presenter and view interfaces of the player-selection screen. The presenter offers two
 * queries keyed by match id, and the view has one success callback for each, receiving the team
 * list and the match card info. Failures are not declared here: the presenter reports them through
 * showErrorNotify, which the view gets from BaseView.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchSelectPlayerContract {
    interface Presenter extends BasePresenter {

        /**
         * 查询选手名单
         * @param matchId
         */
        void queryPlayers(String matchId);

        /**
         * 查询标题
         * @param matchId
         */
        void queryMatchCardInfo(String matchId);
    }

    interface View extends BaseView<MatchSelectPlayerContract.Presenter> {

        /**
         * 查询选手名单成功
         * @param vos
         */
        void queryPlayersSuccess(List<MatchTeamResultVos> vos);

        /**
         * 查询标题成功
         * @param info
         */
        void queryMatchCardInfoSuccess(MatchCardInfo info);
    }
}
