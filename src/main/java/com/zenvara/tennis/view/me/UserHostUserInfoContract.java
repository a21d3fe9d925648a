/*
 * Pairs presenter and view for one user's profile data: queryUserInfo takes a user id, and the
 * view gets the result as a Userdatavo.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.Userdatavo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface UserHostUserInfoContract {
    interface Presenter extends BasePresenter {
        void queryUserInfo(String userId);
    }

    interface View extends BaseView<Presenter> {
        void queryUserInfoSuccess(Userdatavo userDataVo);

    }
}
