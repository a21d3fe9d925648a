/*
 * Queries the child tennis profile for an access token and reports the outcome to the view. The
 * view comes through the constructor, while apiService is field-injected after construction, so
 * queryLittleHorse must not be called from the constructor. RxUtil runs the request, and
 * NetSilenceSubscriber receives the view for its shared handling.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LittleHorseResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MyXiaomaPresenter implements MyXiaomaContract.Presenter {
    MyXiaomaContract.View mView;
    @Inject
    ApiService apiService;

    @Inject
    public MyXiaomaPresenter(MyXiaomaContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryLittleHorse(String accessToken) {
        // The waiting dialog opened here is closed in both onError and onCompleted.
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"little-horse-value!view?accessToken="+accessToken);
        RxUtil.subscriber(apiService.queryLittleHorseView(accessToken), new NetSilenceSubscriber<LittleHorseResult>(mView) {
            @Override
            public void onNext(LittleHorseResult littleHorseResult) {
                // Only status 1 counts as success; any other status shows the server's message.
                if(littleHorseResult.getStatus()==1){
                    mView.queryLittleHorseSuccess(littleHorseResult);
                }else {
                    mView.showErrorNotify(littleHorseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super runs the shared error handling before the dialog is closed.
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }
}
