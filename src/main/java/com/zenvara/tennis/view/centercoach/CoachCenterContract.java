/*
 * Pairs the roles of the coach management hub: the presenter queries counts with a token, and the
 * view receives them through queryCoachCenterSuccess.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.CoachCenterInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

/**
 * @描述: 教练管理中心
 */

public interface CoachCenterContract {

    interface View extends BaseView<Presenter> {
        void queryCoachCenterSuccess(CoachCenterInfo data);
    }

    interface Presenter extends BasePresenter {
        void queryCoachCenterInfo(String token);
    }

}
