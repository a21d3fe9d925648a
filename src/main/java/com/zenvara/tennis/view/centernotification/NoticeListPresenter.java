package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

import rx.functions.Action0;

public class NoticeListPresenter implements NoticeListContract.Presenter {

    /**
     * Set by field injection after the constructor runs, so it cannot be used inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    NoticeListContract.View mView;

    @Inject
    public NoticeListPresenter(NoticeListContract.View view) {
        this.mView = view;
    }

    @Override
    public void queryNotifications(String token, int category, int type, int targetType, int page) {
        // The third argument is the completion action, which calls queryFinish() on the view.
        RxUtil.subscriber(apiService.queryNotifications(
                token,
                category,
                type,
                targetType,
                page),
                new NetSilenceSubscriber<NotifySearchBean>(mView) {
                    @Override
                    public void onNext(NotifySearchBean o) {
                        // A status of "1" counts as success, and any other value shows the server
                        // message. getStatus() must not return null here.
                        if (o.getStatus().equals("1")) {
                            mView.queryNotificationsSuccess(o.getMessageUserNotifySearchVos(), page);
                        } else {
                            mView.showErrorNotify(o.getMsg());
                        }
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        mView.queryFinish();
                    }
                });
    }
}
