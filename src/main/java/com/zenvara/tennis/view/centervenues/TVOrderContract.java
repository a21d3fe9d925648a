/*
 * Defines the calls between the venue order list and its presenter. The presenter queries one page
 * of orders for a tab type, confirms an order and cancels an order. The view receives each page
 * with its number and page count, a finish signal, the confirm result or failure, and cancel
 * success.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TVOrderContract {
    interface View extends BaseView<Presenter> {
        void queryOrdersSuccess(List<SkuOrderCenterVo> skuOrderCenterVos, int pageNo, int pageCount);

        void queryFinish();

        void doSureSuccess(Result result);

        void doSureFaild();

        void cancelOrderSuccess();
    }

    interface Presenter extends BasePresenter {
        void queryTeachingVenuesOrders(String accessToken, int type, int pageNo);

        void doSureOrder(String accessToken, String orderId);

        void doCancelOrder(String accessToken, String orderId);
    }
}
