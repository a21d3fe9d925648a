/*
 * Ties together the two sides of this screen: the presenter takes a token and a match id, and the
 * view gets back either the list of rounds or a no-data signal.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MyMatchAgainstManageContract {
    interface Presenter extends BasePresenter {

        void queryMyMatchAgainst(String token,String matchId);

    }

    interface View extends BaseView<Presenter> {

        void queryMyAgainstSuccess(List<MatchScheduleSearchVos> result);

        void noData();
    }
}
