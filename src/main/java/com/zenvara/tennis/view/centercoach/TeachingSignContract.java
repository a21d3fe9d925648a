/*
 * Pairs the sign screen's presenter requests with the view callbacks they end in:
 * queryTeachingDuty reports through queryTeachingDutySuccess and sign through signSuccess, and
 * both requests take the access token and venue id.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingDuty;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TeachingSignContract {
    interface Presenter extends BasePresenter {
        void queryTeachingDuty(String accessToken, String venuesId);
        void sign(String accessToken, String venuesId);
    }

    interface View extends BaseView<Presenter> {
        void queryTeachingDutySuccess(List<TeachingDuty> teachingDutys);
        void signSuccess();
    }
}
