/*
 * Interfaces for buying a membership from a string map of fields. Success passes an OrderEntity to
 * the callback and the view, and failure passes a message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.OrderEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface BuyVIPContract {

    interface BuyVIPCallback {
        void buyVIPSuccess(OrderEntity orderEntity);

        void buyVIPFailed(String msg);

        void onComplete();
    }

    interface BuyVIPModel {
        void buyVIP(Map<String, String> params, BuyVIPContract.BuyVIPCallback callback);
    }

    interface BuyVIPPresenter {
        void buyVIP(Map<String, String> params);
    }

    interface BuyVIPView extends BaseView {
        void buyVIPFailed(String msg);

        void buyVIPSuccess(OrderEntity orderEntity);
    }
}
