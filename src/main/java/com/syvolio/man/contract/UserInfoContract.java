/*
 * Interfaces for loading the user's info: the model answers a UserInfoCallback with a UserInfoBean
 * or a failure message, plus onComplete. The presenter mirrors the load and the getUserInfo read,
 * and the view, a BaseView, receives the outcome.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.UserInfoBean;
import com.syvolio.man.contract.base.BaseView;

public interface UserInfoContract {

    interface UserInfoCallback {
        void loadUserInfoSuccess(UserInfoBean userInfo);

        void loadUserInfoFailed(String msg);

        void onComplete();
    }

    interface UserInfoModel {
        void loadUserInfo(UserInfoCallback callback);

        UserInfoBean getUserInfo();
    }

    interface UserInfoPresenter {
        void loadUserInfo();

        UserInfoBean getUserInfo();
    }

    interface UserInfoView extends BaseView {
        void loadUserInfoFailed(String msg);

        void loadUserInfoSuccess(UserInfoBean userInfo);
    }
}
