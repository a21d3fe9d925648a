/*
 * Declares three requests: load order items for a SKU and user, load coaches for a venue, and
 * submit the order as a String map. Each has one View callback.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderContract;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;
import java.util.Map;

public interface TVBBSubmintOrderInterator {


    /**
     * The type argument is TVBBSubmitOrderContract.Presenter, not the Presenter nested below, so
     * an object that implements only the nested interface does not fit this parameter.
     */
    interface View extends BaseView<TVBBSubmitOrderContract.Presenter> {

        void querySubmitOrderInfo(List<Skuorderitemvos> data);

        void queryCoachListSuccess(List<CoachVos> coachVos);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter {

        void querySubmitOrderInfo(String skuId,String userId);
        void queryCoachList(String venuesId);

        void doSubmitOrder(Map<String, String> maps);
    }
}
