package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface NoticeListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called only for a response whose status is "1", with its notices and the page asked for.
         */
        void queryNotificationsSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> list, int page);

        void queryFinish();
    }

    interface Presenter extends BasePresenter {

        /**
         * The arguments go to the API in exactly this order.
         */
        void queryNotifications(String token, int category, int type, int targetType, int page);

    }
}
