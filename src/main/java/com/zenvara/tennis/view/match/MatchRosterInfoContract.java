/*
 * Pairs the roster screen's view and presenter: the presenter loads a team by id, and the view
 * receives the team bean on success.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchRosterInfoContract {
    interface View extends BaseView<Presenter>{
        void getInfoSuccess(MatchTeamViewResult.MatchteamviewvoBean bean);
    }

    interface Presenter extends BasePresenter{
        void getInfo(String id);
    }
}
