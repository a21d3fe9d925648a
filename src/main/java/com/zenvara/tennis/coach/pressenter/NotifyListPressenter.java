/*
 * Loads notification lists. queryList picks one of two endpoints by target type, getSystemNotify
 * uses a third, and all three are paged by begin. Each request goes through RxUtil.subscriber with
 * a NetSilenceSubscriber built from the view. onNext closes the waiting dialog and then either
 * hands over the list or shows the response message. onError passes the error to the parent
 * subscriber and then closes the dialog.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.interator.NotifyListInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class NotifyListPressenter implements NotifyListInterator.Presenter{
    NotifyListInterator.View view;

    public NotifyListPressenter(NotifyListInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryList(String token, final int category, int type, int target_type, int begin) {
        // The dialog is opened once for both branches below.
        view.showWaitingDialog();
        // A non-zero target_type is sent as query.targetType, while zero selects the endpoint that
        // has no target filter.
        if (target_type != 0) {
            LogUtils.printInterface(NotifyListPressenter.this.getClass().getName(), "message-user-notify!search?accessToken=***&query.category=" + category + "&query.type=" + type + "&query.targetType=" + target_type + "&query.begin=" + begin);
            RxUtil.subscriber(NetWork.getApi().queryNotifications(token, category, type, target_type, begin), new NetSilenceSubscriber<NotifySearchBean>(view) {
                @Override
                public void onNext(NotifySearchBean bean) {
                    // Closed in onNext rather than onCompleted, so it closes as soon as data
                    // arrives, before the status is checked.
                    view.dismissWaitingDialog();
                    // A status of "1" passes on only the list of notification items.
                    if (bean.getStatus().equals("1")) {
                        view.queryListSuccess(bean.getMessageUserNotifySearchVos());
                    } else {
                        view.showErrorNotify(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The parent subscriber's onError runs first, and the dialog is closed
                    // afterwards.
                    super.onError(e);
                    view.dismissWaitingDialog();
                }
            });
        }
        else if (target_type == 0) {
            // Logs the same query as above but without query.targetType.
            LogUtils.printInterface(NotifyListPressenter.this.getClass().getName(), "message-user-notify!search?accessToken=***&query.category=" + category + "&query.type=" + type + "&query.begin=" + begin);
            // Same handling as the branch above; only the endpoint and the logged query differ.
            RxUtil.subscriber(NetWork.getApi().queryNotificationsForUer(token, category, type, begin), new NetSilenceSubscriber<NotifySearchBean>(view) {
                @Override
                public void onNext(NotifySearchBean bean) {
                    view.dismissWaitingDialog();
                    if (bean.getStatus().equals("1")) {
                        view.queryListSuccess(bean.getMessageUserNotifySearchVos());
                    } else {
                        view.showErrorNotify(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                }
            });
        }
    }
    /**
     * Fetches system notifications with the same paging and response handling as queryList, but
     * opens no dialog and writes no log line.
     */
    public void getSystemNotify( String token,  final int category,  int type,  int begin){
        RxUtil.subscriber(NetWork.getApi().queryNotificationsSystem(token, category, type, begin), new NetSilenceSubscriber<NotifySearchBean>(view) {
            @Override
            public void onNext(NotifySearchBean bean) {
                view.dismissWaitingDialog();
                if (bean.getStatus().equals("1")) {
                    view.queryListSuccess(bean.getMessageUserNotifySearchVos());
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }
}
