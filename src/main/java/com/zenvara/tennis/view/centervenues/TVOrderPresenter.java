/*
 * Calls the API to fetch one page of orders for a venuesState, to cancel an order and to confirm
 * one, and reports each outcome to the view. Every call opens the waiting dialog first, and each
 * subscriber closes it on its terminal paths. A response status of 1 counts as success; otherwise
 * cancel and confirm pass the server message to showErrorNotify, while the list query drops the
 * result.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.VenusOrdersResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

import rx.functions.Action0;

public class TVOrderPresenter implements TVOrderContract.Presenter {

    @Inject
    ApiService apiService;

    TVOrderContract.View mView;

    @Inject
    public TVOrderPresenter(TVOrderContract.View mView) {
        this.mView = mView;
        // When built by TVOrderPresenter_Factory, the members injector runs after this constructor
        // and replaces this value with the injected ApiService.
        apiService = NetWork.getApi();
    }

    @Override
    public void queryTeachingVenuesOrders(final String accessToken, final int venuesState, final int page) {
        mView.showWaitingDialog();
        // the access token is masked so it never ends up in the log
        LogUtils.printInterface(getClass().getName(), "sku-order!searchVenuesCenter?accessToken=" + "***" + "&query.venuesState=" + venuesState + "&query.begin=" + page);
        // Besides the subscriber, RxUtil.subscriber receives an Action0 that calls queryFinish and
        // also closes the dialog.
        RxUtil.subscriber(apiService.queryTeachingVenuesOrders(accessToken, venuesState, page), new NetSilenceSubscriber<VenusOrdersResult>(mView) {
            @Override
            public void onNext(VenusOrdersResult venusOrdersResult) {
                mView.dismissWaitingDialog();
                if (venusOrdersResult.getStatus() == 1) {
                    // The requested page goes back to the view together with the server's
                    // totalPage, e.g. 2 and 5.
                    mView.queryOrdersSuccess(venusOrdersResult.getSkuOrderCenterVo(), page, venusOrdersResult.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Does not call super, so the view only loses its dialog and receives nothing
                // else.
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {

            }
        }, new Action0() {
            @Override
            public void call() {
                mView.queryFinish();
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void doCancelOrder(String accessToken, String orderId) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.cancelTBOrder(accessToken, orderId),
                new NetSilenceSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        // The dialog is not closed here but in onCompleted and onError.
                        if (result.getStatus() == 1) {
                            mView.cancelOrderSuccess();
                        }else {
                            mView.showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super runs first, so the base subscriber's error handling happens before
                        // the dialog closes.
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void doSureOrder(String accessToken, String orderId) {
        mView.showWaitingDialog();
        // Here onCompleted overrides NetSubscriber without calling super.
        RxUtil.subscriber(apiService.skuOrderConfirm(accessToken, orderId),
                new NetSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.getStatus() == 1) {
                            mView.doSureSuccess(result);
                        }else {
                            mView.showErrorNotify(result.getMsg());
                            // A failed status reports both the message and doSureFaild, so the
                            // view learns of the failure the same way as on a network error.
                            mView.doSureFaild();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissWaitingDialog();
                        mView.doSureFaild();
                    }
                });
    }

}
