/*
 * Pairs the score-submission view and presenter: submitScore carries the token, matchVsId, both
 * totals and the joined row scores, and the view hears back through submitScoreSuccess or
 * submitScoreFild.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchManageEditResultContract {

    interface View extends BaseView<Presenter> {

        void submitScoreSuccess();
        void submitScoreFild();

    }

    interface Presenter extends BasePresenter {
        void submitScore(String token,String matchVsId,String scorea,String scoreb,String scores);
    }
}
