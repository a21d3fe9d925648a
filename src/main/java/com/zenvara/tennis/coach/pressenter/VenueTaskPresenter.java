/*
 * Loads, cancels and confirms venue orders for a TVOrderContract view. Each method sends one
 * request through RxUtil.subscriber and translates the server's status into view callbacks. Cancel
 * and confirm open the waiting dialog before the request, and both their onNext and onError close
 * it, so it closes whichever way the call ends. The order query does not open the dialog here, but
 * it closes it in onNext and onError. The stored view is the only shared state.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.VenusOrdersResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.zenvara.tennis.view.centervenues.TVOrderContract;

public class VenueTaskPresenter implements TVOrderContract.Presenter {

    TVOrderContract.View mView;

    public VenueTaskPresenter(TVOrderContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryTeachingVenuesOrders(String accessToken, final int state, final int begin) {
        // State and begin appear in the log unmasked, while the token is masked.
        LogUtils.printInterface(getClass().getName(), "sku-order!searchVenuesCenter?accessToken=***&query.venuesState="+state+"&query.begin="+begin);

        RxUtil.subscriber(NetWork.getApi().queryTeachingVenuesOrders(accessToken, state, begin),
                new NetSilenceSubscriber<VenusOrdersResult>(mView) {
                    @Override
                    public void onNext(VenusOrdersResult ydOrdersResult) {

                        // Only status 1 delivers rows, and begin is echoed back together with the
                        // total page count from the response. Any other status just closes the
                        // dialog without an error notice.
                        if (ydOrdersResult.getStatus() == 1) {
                            mView.queryOrdersSuccess(ydOrdersResult.getSkuOrderCenterVo(), begin, ydOrdersResult.getTotalPage());
                        }
                        mView.dismissWaitingDialog();
                    }

                    // This empty override replaces the base class's completion handling for the
                    // query, so completion does nothing here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because this override does not call super.onError, a failed query is
                        // only logged and the dialog closed.
                        mView.dismissWaitingDialog();
                        LogUtils.e(getClass().getName(), e.getMessage());
                    }


                });
    }

    @Override
    public void doCancelOrder(String accessToken, String id) {
        mView.showWaitingDialog();

        RxUtil.subscriber(NetWork.getApi().cancelTBOrder(accessToken, id), new NetSilenceSubscriber<Result>(mView) {
            @Override
            public void onNext(Result ydOrdersResult) {

                // Status 1 reports success; otherwise the server's msg is shown. The dialog is
                // closed in both branches.
                if (ydOrdersResult.getStatus() == 1) {
                    mView.cancelOrderSuccess();

                } else {
                    mView.showErrorNotify(ydOrdersResult.getMsg());
                }
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and the dialog is closed afterwards.
                super.onError(e);
                mView.dismissWaitingDialog();
            }


        });

    }

    @Override
    public void doSureOrder(String accessToken, String issueId) {
        mView.showWaitingDialog();

        RxUtil.subscriber(NetWork.getApi().skuOrderConfirm(accessToken, issueId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result ydOrdersResult) {

                // A refused confirmation reaches the view twice: as the server's msg and as
                // doSureFaild. This matches the onError path, which also ends in doSureFaild.
                if (ydOrdersResult.getStatus() == 1) {
                    mView.doSureSuccess(ydOrdersResult);
                } else {
                    mView.showErrorNotify(ydOrdersResult.getMsg());
                    mView.doSureFaild();
                }
                mView.dismissWaitingDialog();

            }

            // On error super handles it, the dialog is closed and the view gets the failure callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.doSureFaild();
            }

            // The empty override means completion adds nothing after onNext has already closed the
            // dialog.
            @Override
            public void onCompleted() {

            }


        });
    }
}
