/*
 * Pairs the ranking screen's single presenter action, a query by access token, with the view
 * callback that receives the ranking bean; the view also inherits SubmitView.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.XiaomaMineRankingResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface ChildrenRankingContract {
    interface Presenter {
        void queryRanking(String accessToken);
    }

    interface View extends SubmitView {
        void queryRankingSuccess(XiaomaMineRankingResult.LittlehorsevalueminevoBean littlehorsevalueminevoBean);
    }
}
