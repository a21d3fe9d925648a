package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean;
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface CoachMarageCenterInteraror {

    public interface Pressener {

        void getTopView(String accessToken);

        void getVenues(String accessToken);

        void sigin(String accessToken, String dutyId);

    }

    public interface View extends SubmitView {

        void getTopViewSuccess(CoachMarageTopViewBean.CoachtopviewvoBean bean);

        void getVenuesSuccess(List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> list);

        void siginSuccess();

    }
}
