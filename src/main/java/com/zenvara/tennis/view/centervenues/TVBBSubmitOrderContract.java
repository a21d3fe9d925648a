/*
 * Defines the calls between the order confirmation presenter and its view: the presenter loads
 * coaches and submits the order, and the view receives slot items, the coach list and the success
 * signal.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;
import java.util.Map;

public interface TVBBSubmitOrderContract {
    interface Presenter extends BasePresenter {
        void queryCoachList(String skus);

        void doSubmitOrder(Map<String, String> params);
    }

    interface View extends BaseView<TVBBSubmitOrderContract.Presenter> {
        void querySubmitOrderInfo(List<Skuorderitemvos> skuOrderItems);

        void queryCoachListSuccess(List<CoachVos> coachList);

        void submitSuccess();
    }
}
