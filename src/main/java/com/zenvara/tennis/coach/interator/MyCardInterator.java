package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.UserCouponBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MyCardInterator {

    public interface Presenter {

        void delCard(String accessToken, String id);

        void queryCard(String accessToken, String query_state, int query_begin);

    }

    public interface View extends SubmitView {

        void delCardSuccess();

        void querySmallSuccess(UserCouponBean list);

    }
}
