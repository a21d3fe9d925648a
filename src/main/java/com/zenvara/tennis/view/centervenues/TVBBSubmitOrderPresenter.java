/*
 * Talks to the booking API for the confirmation screen and reports results to its view. Each
 * request subscribes through RxUtil and checks the result status, where 1 means success;
 * successful results go to the matching view callback. Submitting also shows a waiting dialog and
 * hides it again on completion or error.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TVBBSubmitOrderInfoResult;
import com.zenvara.tennis.http.entity.VenuesCoachResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 确认预订
 */
public class TVBBSubmitOrderPresenter implements TVBBSubmitOrderContract.Presenter {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;
    TVBBSubmitOrderContract.View mView;

    @Inject
    public TVBBSubmitOrderPresenter(TVBBSubmitOrderContract.View mView) {
        this.mView = mView;
    }

    public void querySubmitOrderInfo(String token, String skus) {
        RxUtil.subscriber(apiService.queryTVBBSubmitOrderInfo(token, skus), new NetSilenceSubscriber<TVBBSubmitOrderInfoResult>(mView) {

            @Override
            public void onNext(TVBBSubmitOrderInfoResult result) {
                if (result.getStatus() == 1) {
                    TVBBSubmitOrderPresenter.this.mView.querySubmitOrderInfo(result.getSkuorderitemvos());
                } else {
                    // Any status other than 1 shows the server message instead of loading items.
                    TVBBSubmitOrderPresenter.this.mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void queryCoachList(String skus) {
        RxUtil.subscriber(apiService.queryTVBBCoachList(skus), new NetSilenceSubscriber<VenuesCoachResult>(mView) {
            @Override
            public void onNext(VenuesCoachResult result) {
                // Other statuses are dropped without telling the view, so coachData in the
                // activity stays null and a later switch to type 2 asks again.
                if (result.getStatus() == 1) {
                    TVBBSubmitOrderPresenter.this.mView.queryCoachListSuccess(result.getVenuescoachvos());
                }
            }
        });
    }

    @Override
    public void doSubmitOrder(Map<String, String> params) {
        mView.showWaitingDialog();
        // keep the access token out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("accessToken");
        LogUtils.printInterface(getClass().getName(), "sku-order!saveOffline" + StringUtils.splicinginterface(logParams));
        RxUtil.subscriber(apiService.submitTVBBOrder(params), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    TVBBSubmitOrderPresenter.this.mView.submitSuccess();
                } else {
                    TVBBSubmitOrderPresenter.this.mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // The dialog is hidden in both onCompleted and onError, so it goes away whichever
                // way the request ends.
                super.onCompleted();
                TVBBSubmitOrderPresenter.this.mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                TVBBSubmitOrderPresenter.this.mView.dismissWaitingDialog();
            }
        });
    }
}
