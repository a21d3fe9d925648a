/*
 * Presenter for the order-confirmation step. getInfo loads details for the selected skus,
 * getCoapus loads the user's coupons, and commit saves the order and hands the saved bean to the
 * view. All three use RxUtil.subscriber with a NetSilenceSubscriber, and each compares the status
 * as the string "1". getInfo and commit show the waiting dialog and close it on error or
 * completion, while getCoapus runs without one.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.BookingOrderSaveBean;
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean;
import com.zenvara.tennis.coach.interator.TvbbOrderCommitForTwoInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.HashMap;

public class TvbbOrderCommitForTwoPressener implements TvbbOrderCommitForTwoInterator.Pressener {
    TvbbOrderCommitForTwoInterator.View view;

    public TvbbOrderCommitForTwoPressener(TvbbOrderCommitForTwoInterator.View view) {
        this.view = view;
    }

    @Override
    public void getInfo(String accessToken, String skus) {
        // The request is logged with *** in place of the access token, before the dialog is shown.
        LogUtils.printInterface(getClass().getName(), "sku-order!skuInfo?accessToken=***&skus=" + skus);
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().getSkuOrderSkuInfo(accessToken, skus), new NetSilenceSubscriber<SkuOrderSkuIfoBean>(view) {
            @Override
            public void onNext(SkuOrderSkuIfoBean bean) {
                if (bean.getStatus().equals("1")) {
                    view.backInfoData(bean.getSkuorderitemvos());
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            // This override does not call super.onError, so the base subscriber's error handling
            // is skipped and a failure only closes the dialog.
            @Override
            public void onError(Throwable e) {
                view.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void getCoapus(HashMap<String, String> params) {
        LogUtils.printInterface(getClass().getName(), "user-coupon!list" + StringUtils.splicinginterface(params));
        RxUtil.subscriber(NetWork.getApi().getUserCouponList(params), new NetSilenceSubscriber<UserCouponList>(view) {
            @Override
            public void onNext(UserCouponList bean) {
                // The bean is checked for null before its status is read, and the return stops
                // getStatus from being called on a null bean.
                if (bean == null) {
                    view.showErrorNotify();
                    return;
                }
                if (bean.getStatus().equals("1")) {
                    view.backCoapus(bean.getCouponVos());
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void commit(final HashMap<String, String> params) {

        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "sku-order!saveOrder" + StringUtils.splicinginterface(params));
        RxUtil.subscriber(NetWork.getApi().getSkuOrderSave(params), new NetSilenceSubscriber<BookingOrderSaveBean>(view) {
            @Override
            public void onNext(BookingOrderSaveBean bean) {
                // A status of "1" passes the whole BookingOrderSaveBean to commitSuccess, not just
                // one of its fields.
                if (bean.getStatus().equals("1")) {
                    view.commitSuccess(bean);
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the dialog closes, and the message is written to
                // the error log under the class name of this anonymous subscriber.
                super.onError(e);
                view.dismissWaitingDialog();
                LogUtils.e(getClass().getName(), e.getMessage());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }
        });
    }
}
