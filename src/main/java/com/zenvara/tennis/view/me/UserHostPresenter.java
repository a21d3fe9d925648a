/*
 * Loads the user host info for the view: it shows a waiting dialog, sends the access token through
 * apiService and passes the Userpersonalvo on when the call succeeds.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.UserHostResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class UserHostPresenter implements UserHostContract.Presenter {

    @Inject
    ApiService apiService;
    UserHostContract.View mView;

    @Inject
    public UserHostPresenter(UserHostContract.View view) {
        mView = view;
    }

    /**
     * Status 1 forwards the Userpersonalvo, and any other status shows the server message.
     * onCompleted and onError both close the dialog, with onError first handing the error to
     * NetSilenceSubscriber.
     */
    public void queryUserHostInfo(String accessToken) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.queryUserHostInfo(accessToken), new NetSilenceSubscriber<UserHostResult>(mView) {

            @Override
            public void onNext(UserHostResult result) {
                if (result.getStatus() == 1) {
                    mView.queryUserInfoSuccess(result.getUserpersonalvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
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
            }
        });
    }
}
