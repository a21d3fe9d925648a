/*
 * Pairs the notice tab's presenter requests with the view callbacks the presenter makes. Each
 * query or action has exactly one success callback, and failures go through the error notification
 * inherited from BaseView.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchManagerNoticeContract {

    interface Presenter extends BasePresenter {

        void queryNotice(String matchId);

        void queryMatchCardInfo(String matchId);

        /**
         * On success the view receives startMatchSuccess; on a non-success status it receives the
         * server message as an error notification.
         */
        void startMatch(String matchId, String userId);

        void cacelParticipation(String matchId, String userId);
    }

    /**
     * Besides these callbacks, the presenter relies on the waiting-dialog and error methods that
     * this View inherits from BaseView.
     */
    interface View extends BaseView<Presenter> {

        void queryNoticeSuccess(MatchNoticeVo vo);

        void queryMatchCardInfoSuccess(MatchCardInfo cardInfo);

        //开始赛事
        void startMatchSuccess();

        //取消参赛
        void cacelParticipationSuccess();
    }
}
