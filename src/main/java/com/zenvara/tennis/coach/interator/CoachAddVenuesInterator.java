package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CoachAddVenueBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface CoachAddVenuesInterator {

    public interface Pressener {

        void addt(String accessToken, String venuesId);

        void getList(String name);

    }

    public interface View extends SubmitView {

        void addSuccess();

        void getListSuccess(List<CoachAddVenueBean.VenuesListVoBean> data);

    }
}
