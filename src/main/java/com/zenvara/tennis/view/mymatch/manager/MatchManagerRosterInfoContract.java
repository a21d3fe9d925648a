/*
 * Pairs the team detail screen with its presenter: the view calls getInfo with a team id, and the
 * presenter answers through getInfoSuccess with the team's detail bean.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchManagerRosterInfoContract {

    interface View extends BaseView<Presenter> {
        void getInfoSuccess(MatchTeamViewResult.MatchteamviewvoBean resut);
    }

    interface Presenter extends BasePresenter {
        void getInfo(String id);
    }
}
