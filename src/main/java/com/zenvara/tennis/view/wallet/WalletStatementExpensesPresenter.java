/*
 * Requests one page of wallet statements and reports the result to the view. Bills reach the view
 * only for status 1. queryFinish follows both completion and error, so the view hears the end of
 * every request.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.WallStatementResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletStatementExpensesPresenter implements WalletStatementExpensesContract.Presenter {
    @Inject
    ApiService apiService;
    WalletStatementExpensesContract.View mView;

    @Inject
    public WalletStatementExpensesPresenter(WalletStatementExpensesContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryStatement(String token, int type, int page, String beginDay) {
        // Logs the type and page at error level through LogUtils on every call.
        LogUtils.e(getClass().getName(),"type:"+type+"---page"+page);
        // The last argument is a fixed string literal shared with the revenue presenter; type is
        // passed through unchanged.
        RxUtil.subscriber(apiService.queryStatements(token, type, page, beginDay, "用户"), new NetSilenceSubscriber<WallStatementResult>(mView) {
            @Override
            public void onCompleted() {
                // The base handling runs before the view is told the query finished.
                super.onCompleted();
                mView.queryFinish();
            }

            @Override
            public void onError(Throwable e) {
                // Super runs first, then queryFinish, so a failed page still ends the request on
                // the view side.
                super.onError(e);
                mView.queryFinish();
            }

            @Override
            public void onNext(WallStatementResult result) {
                if (result.getStatus() == 1) {
                    // Echoes the requested page: a call with page 2 yields
                    // queryStatementSuccess(2, bills, total) whatever the response contains.
                    mView.queryStatementSuccess(page, result.getBillVos(), result.getTotalPage());
                }
            }
        });
    }
}
