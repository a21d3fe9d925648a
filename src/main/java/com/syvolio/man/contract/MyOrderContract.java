/*
 * Declares loading OrderEntity items wrapped in BaseListData, given a path string and an int pag.
 * The model takes these plus the callback, the presenter takes them alone, and the view receives
 * the list or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.OrderEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;

public interface MyOrderContract {

    interface MyOrderCallback {
        void loadMyOrderSuccess(BaseListData<OrderEntity> orders);

        void loadMyOrderFailed(String msg);

        void onComplete();
    }

    interface MyOrderModel {
        void loadMyOrder(String path, int pag, MyOrderContract.MyOrderCallback callback);
    }

    interface MyOrderPresenter {
        void loadMyOrder(String path, int pag);
    }

    interface MyOrderView extends BaseView {
        void loadMyOrderFailed(String msg);

        void loadMyOrderSuccess(BaseListData<OrderEntity> orders);
    }
}
