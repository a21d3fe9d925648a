package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface MatchSchedultInterator {

    public interface Pressenter {

        void queryMatchAgainst(String matchId);

    }

    public interface View extends SubmitView {

        void queryAgainstFaild();

        void queryAgainstSuccess(List<MatchScheduleSearchVos> data);

    }
}
