/*
 * Contract for the booking detail screen: the presenter loads an order by id and token, cancels it
 * or confirms it, and the view receives the loaded order, the cancel result or the confirm Result.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * 预订订单详情
 */
public interface MyBookingCoreContract {
    interface View extends SubmitView {
        void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean skuorderBean);

        void cancleSuccess();

        void sureSuccess(Result result);

    }

    interface Presenter {

        void queryInfo(String orderId, String token);

        void cancleOrder(String token, String id);

        void sureSuccess(String token, String id);
    }
}
