package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface NoticeListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called only for a response whose status is "1"; the response body is not passed on.
         */
        void queryNotificationsSuccess();

        void queryFinish();
    }

    interface Presenter extends BasePresenter {

        /**
         * The arguments go to the API in exactly this order.
         */
        void queryNotifications(String token, int category, int type, int targetType, int page);

    }
}
