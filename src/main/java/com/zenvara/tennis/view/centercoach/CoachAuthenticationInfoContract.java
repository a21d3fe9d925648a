/*
 * Pairs the view and presenter roles for the coach information screen: the presenter runs
 * queryCoachAuthenticationInfo with a token, and on success the view receives the record through
 * queryCoachAuthenticationInfoSuccess.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.CoachAuthenticationInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.Map;

/**
 * @描述: 教练看到的教练信息页面
 */

public interface CoachAuthenticationInfoContract {

    interface View extends BaseView<Presenter> {
        void queryCoachAuthenticationInfoSuccess(CoachAuthenticationInfo info);
    }

    interface Presenter extends BasePresenter {
        void queryCoachAuthenticationInfo(String token);
        void submitAuthenticationInfo(Map<String, String> parmer);
    }

}
