/*
 * Pairs the ranking query presenter with a view that receives the unwrapped ranking bean on
 * success.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MineRankingResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyRankingContract {

    interface Presenter {
        void queryRanking(String token);
    }
    interface View extends SubmitView {
        void queryRankingSuccess(MineRankingResult.MatchvalueminevoBean matchvalueminevoBean);
    }
}
