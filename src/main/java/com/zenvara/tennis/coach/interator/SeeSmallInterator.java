/*
 * Declares one query by token and matchId whose result the View receives as a
 * MatchVsViewScoresBean.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface SeeSmallInterator {

    public interface View extends SubmitView {

        public void querySmallSuccess(MatchVsViewScoresBean vsViewBean);

    }

    public interface Presenter {

        public void querySmall(String token, String matchId);
    }
}
