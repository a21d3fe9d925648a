/*
 * Pairs a presenter that fetches the match-up schedule for one id with a view that receives either
 * the list of rounds or a bare failure signal.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchAgainstContract {
    interface Presenter extends BasePresenter{
        void queryAgainst(String id);
    }

    interface View extends BaseView<Presenter> {
        void queryAgainstSuccess(List<MatchScheduleSearchVos> matchScheduleSearchVos);
        void queryAgainstFaild();
    }
}
