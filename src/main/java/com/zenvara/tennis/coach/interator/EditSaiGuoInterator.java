package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface EditSaiGuoInterator {

    public interface Presenter {

        void querySmall(String accessToken, String id);

        void submitSmall(String accessToken, String id, String aScore, String bScore, String scores);

    }

    public interface View extends SubmitView {

        void querySmallSuccess(MatchVsViewScoresBean matchVsViewScoresBean);

        void submitScoreFild();

        void submitScoreSuccess();

    }
}
