/*
 * Pairs the cancel screen's view, which adds a cancelSuccess callback to the shared submit view,
 * with a presenter that takes a token and an order id.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * 取消订单
 */
public interface MyBookingCancelContract {
    interface View extends SubmitView {
        /**
         * 取消成功
         */
        void cancelSuccess();
    }

    interface Presenter {
        /**
         * 取消订单
         *
         * @param token
         * @param orderId
         */
        void cancel(String token, String orderId);
    }
}
