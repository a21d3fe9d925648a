/*
 * Built on BaseView and BasePresenter rather than SubmitView, this contract loads dates with
 * weather for a venue, loads SKUs for a date and venue, and confirms chosen courts. Each step has
 * its own View callback.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TVBBNewAcrollInterator {

    /**
     * The View is bound to the Presenter nested below through the type parameter of BaseView.
     */
    interface View extends BaseView<Presenter> {

        void queryDateWeatherSuccess(List<DateWeather> data);

        void querySkuByDateSuccess(List<TVBBSkuBean.SkulistvosBean> venuesVosBeans);

        void doConfirmCourtSuccess();


    }

    interface Presenter extends BasePresenter {

        void queryDateWeather(String venuesId);

        void querySkuByDate(String date,String venuesId);

        void doConfirmCourt(String ids, String userId, String token);

    }
}
