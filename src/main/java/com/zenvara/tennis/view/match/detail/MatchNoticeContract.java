/*
 * Declares the two requests the match notice presenter makes, one for the notice details and one
 * for the match card info, together with the success callback the view implements to receive each
 * result.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchNoticeContract {

    interface Presenter extends BasePresenter {

        void queryNotice(String matchId, String token);

        void queryMatchCardInfo(String matchId);
    }

    interface View extends BaseView<Presenter> {
        void queryNoticeSuccess(MatchNoticeVo vo);

        void queryMatchCardInfoSuccess(MatchCardInfo info);
    }
}
