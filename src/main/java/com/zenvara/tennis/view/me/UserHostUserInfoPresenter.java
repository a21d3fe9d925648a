/*
 * Fetches another user's profile data by id and passes the returned Userdatavo straight to the
 * view through the shared RxUtil and NetSilenceSubscriber path.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.UserInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class UserHostUserInfoPresenter implements UserHostUserInfoContract.Presenter {

    @Inject
    ApiService apiService;
    UserHostUserInfoContract.View mView;

    @Inject
    public UserHostUserInfoPresenter(UserHostUserInfoContract.View view) {
        mView = view;
    }

    @Override
    public void queryUserInfo(String userId) {
        LogUtils.printInterface(getClass().getName(), "user!userDataView?id=" + userId);
        // onNext forwards the Userdatavo without checking a status. No waiting dialog is shown,
        // and onCompleted and onError are left entirely to NetSilenceSubscriber.
        RxUtil.subscriber(apiService.queryUserInfo(userId), new NetSilenceSubscriber<UserInfoResult>(mView) {

            @Override
            public void onNext(UserInfoResult result) {
                mView.queryUserInfoSuccess(result.getUserdatavo());
            }

        });
    }
}
