/*
 * Presenter for submitting an offline booking order. It loads the venue's coach list and the order
 * preview for the chosen skus, then posts the filled-in form as a map. Only doSubmitOrder shows
 * the waiting dialog, and it closes it on completion or error. The two queries run without a
 * dialog through NetSilenceSubscriber.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.interator.TVBBSubmintOrderInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TVBBSubmitOrderInfoResult;
import com.zenvara.tennis.http.entity.VenuesCoachResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

public class TVBBSubmintOrderPressenter implements TVBBSubmintOrderInterator.Presenter {
    TVBBSubmintOrderInterator.View view;

    public TVBBSubmintOrderPressenter(TVBBSubmintOrderInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryCoachList(String venueId) {
        RxUtil.subscriber(NetWork.getApi().queryTVBBCoachList(venueId), new NetSilenceSubscriber<VenuesCoachResult>(view) {
            @Override
            public void onNext(VenuesCoachResult result) {
                // When the status is not 1, no view method is called and no notice is shown.
                if (result.getStatus() == 1) {
                    view.queryCoachListSuccess(result.getVenuescoachvos());
                }
            }
        });
    }

    @Override
    public void doSubmitOrder(Map<String, String> maps) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "sku-order!saveOffline" + StringUtils.splicinginterface(maps));
        // Uses NetSubscriber rather than the silent variant, and onError adds its own notice after
        // calling super.
        RxUtil.subscriber(NetWork.getApi().submitTVBBOrder(maps), new NetSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    view.submitSuccess();
                } else {
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message is taken through getErrorMsg and shown only when ESStrUtil finds it
                // non-empty; otherwise the failure just closes the dialog.
                if (!ESStrUtil.isEmpty(StringUtils.getErrorMsg(e.getMessage()))) {
                    view.showErrorNotify(StringUtils.getErrorMsg(e.getMessage()));
                }
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void querySubmitOrderInfo(String accessToken, String skus) {
        // The log writes *** in place of the access token, so the token stays out of the log while
        // the skus are shown.
        LogUtils.printInterface(getClass().getName(), "sku-order!offlineView?accessToken=***&skus=" + skus);
        RxUtil.subscriber(NetWork.getApi().queryTVBBSubmitOrderInfo(accessToken, skus), new NetSilenceSubscriber<TVBBSubmitOrderInfoResult>(view) {
            @Override
            public void onNext(TVBBSubmitOrderInfoResult result) {
                // Unlike the coach list, a status other than 1 here shows the server's msg.
                if (result.getStatus() == 1) {
                    view.querySubmitOrderInfo(result.getSkuorderitemvos());
                } else {
                    view.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
