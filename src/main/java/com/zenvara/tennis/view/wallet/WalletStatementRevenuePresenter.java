/*
 * Requests a page of wallet statements and forwards the bills to the view when the status is 1.
 * Instead of overriding onCompleted and onError, it gives RxUtil an Action0 that calls
 * queryFinish; when that action runs is decided inside RxUtil.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.WallStatementResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

import rx.functions.Action0;

public class WalletStatementRevenuePresenter implements WalletStatementRevenueContract.Presenter {
    @Inject
    ApiService apiService;
    WalletStatementRevenueContract.View mView;

    @Inject
    public WalletStatementRevenuePresenter(WalletStatementRevenueContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryStatement(String token, int type, int page, String beginDay) {
        // Same request as the expenses presenter, with the same fixed final string literal and
        // type passed through unchanged.
        RxUtil.subscriber(apiService.queryStatements(token, type, page, beginDay, "用户"), new NetSilenceSubscriber<WallStatementResult>(mView){
            @Override
            public void onNext(WallStatementResult result) {
                if(result.getStatus()==1){
                    // page is the value the caller asked for, not one taken from the response.
                    mView.queryStatementSuccess(page,result.getBillVos(),result.getTotalPage());
                }
            }
        }, new Action0() {
            @Override
            public void call() {
                mView.queryFinish();
            }
        });
    }
}
