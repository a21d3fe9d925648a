/*
 * Pairs the presenter and view for the user host screen: queryUserHostInfo takes an access token,
 * and a successful lookup reaches the view as a Userpersonalvo through queryUserInfoSuccess.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.Userpersonalvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface UserHostContract {
    interface Presenter extends BasePresenter {
        void queryUserHostInfo(String accessToken);
    }

    interface View extends BaseView<Presenter> {
        void queryUserInfoSuccess(Userpersonalvo userPersonalVo);
    }
}
