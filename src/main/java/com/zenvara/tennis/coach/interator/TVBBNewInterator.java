/*
 * Has the same shape as TVBBNewAcrollInterator and is likewise based on BaseView and
 * BasePresenter. It adds one request, replayNoCourt by authorization and orderId, and its
 * replayNoCourtSuccess callback.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TVBBNewInterator {

    interface View extends BaseView<Presenter> {

        void queryDateWeatherSuccess(List<DateWeather> data);

        void querySkuByDateSuccess(List<TVBBSkuBean.SkulistvosBean> venuesVosBeans);

        void doConfirmCourtSuccess();

        void replayNoCourtSuccess();

    }

    interface Presenter extends BasePresenter {

        void queryDateWeather(String venuesId);

        void querySkuByDate(String date,String venuesId);

        /**
         * Takes the token last, after ids and userId, while replayNoCourt takes authorization
         * first.
         */
        void doConfirmCourt(String ids, String userId, String token);

        void replayNoCourt(String authorization, String orderId);
    }
}
