/*
 * Declares submitting an order to a given path with a map of string parameters. Success delivers
 * the resulting OrderEntity and failure a message. The presenter takes the path and the map
 * without the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.OrderEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface SubmitOrderContract {

    interface SubmitOrderCallback {
        void submitOrderSuccess(OrderEntity orderEntity);

        void submitOrderFailed(String msg);

        void onComplete();
    }

    interface SubmitOrderModel {
        void submitOrder(String path, Map<String, String> params, SubmitOrderContract.SubmitOrderCallback callback);
    }

    interface SubmitOrderPresenter {
        void submitOrder(String path, Map<String, String> params);
    }

    interface SubmitOrderView extends BaseView {
        void submitOrderFailed(String msg);

        void submitOrderSuccess(OrderEntity orderEntity);
    }
}
