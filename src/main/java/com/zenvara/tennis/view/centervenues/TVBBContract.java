/*
 * Pairs the booking board's view and presenter: the presenter methods start the four requests, and
 * each view method is the matching success callback, which TVBBPresenter calls only when a reply's
 * status is 1.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.TeachingVenuesSkuDate;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

/**
 * 场馆预订看板
 *
 */
public interface TVBBContract {

    interface View extends BaseView<Presenter> {

        void queryDateWeatherSuccess(List<DateWeather> data);

        void querySkuByDateSuccess(List<TeachingVenuesSkuDate> data);

        void replayNoCourtSuccess();

        void doConfirmCourtSuccess();


    }

    interface Presenter extends BasePresenter {

        void queryDateWeather(String id);

        void querySkuByDate(String id, String chooseDate);

        void replayNoCourt(String id, String skuOrderId);

        void doConfirmCourt(String id, String skuOrderId, String skuIds);

    }
}
