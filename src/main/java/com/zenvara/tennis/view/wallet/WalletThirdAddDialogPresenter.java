/*
 * Sends a request to add a third-party account and reports the outcome to the dialog view. A
 * Result with status 1 calls addThirdSuccess, and any other status calls addThirdFailed with the
 * server message. apiService is field-injected after construction, so addThirdAccount must run
 * only after injection.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletThirdAddDialogPresenter implements WalletThirdAddDialogContract.Presenter {

    @Inject
    ApiService apiService;

    WalletThirdAddDialogContract.View mView;

    @Inject
    public WalletThirdAddDialogPresenter(WalletThirdAddDialogContract.View view) {
        this.mView = view;
    }

    @Override
    public void addThirdAccount( String accessToken,String account,String nickname,String type) {
        // Request errors are left to NetSubscriber, which is also handed mView.
        RxUtil.subscriber(apiService.addThirdAccount(accessToken, account,nickname, type),new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus()==1){
                    mView.addThirdSuccess();
                }else {
                    mView.addThirdFailed(result.getMsg());
                }
            }
        });
    }

}
