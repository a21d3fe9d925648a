/*
 * Pairs the match-against presenter with its view: presenter calls carry match or pairing ids, and
 * all but queryMatchAgainst also carry a user token. The view gets results back through success
 * callbacks or noData(), and finishMatchSuccess passes an int result that the view uses to pick
 * its next bottom-bar layout.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchManagerAgainstContract {
    interface Presenter extends BasePresenter {
        void queryMatchAgainstMyCreat(String token, String matchId);

        void queryMatchAgainstMyJoin(String token, String matchId);

        void queryMatchAgainst(String matchId);

        void submitCourt(String token, String matchVsId, String courtSn);

        void finishMatch(String token, String matchId, int state);

        void addMatchSchedule(String token, String time, String matchId);
    }

    interface View extends BaseView<Presenter> {
        void queryAgainstSuccess(List<MatchScheduleSearchVos> data);

        void noData();

        void submitCourtSuccess();

        void finishMatchSuccess(int state);

        void addMatchScheduleSuccess();
    }
}
