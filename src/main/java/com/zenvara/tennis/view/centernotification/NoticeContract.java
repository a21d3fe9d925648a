package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.coach.bean.UserNotifyCountBean;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

/**
 * 通知
 */

public interface NoticeContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the per-category counts, latest contents and times shown in the notification
         * centre.
         */
        void queryNotifyCountSuccess(UserNotifyCountBean.MessageusernotifycountvoBean bean);
    }

    interface Presenter extends BasePresenter {

        /**
         * The token is passed through to the request unchanged.
         */
        void queryNotifyCount(String token);
    }
}
