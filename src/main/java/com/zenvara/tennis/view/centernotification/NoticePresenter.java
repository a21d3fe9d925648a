/*
 * Fetches the notification count for an access token and reports it to the notice view. The
 * request is subscribed on the Rx io scheduler and observed on the Android main thread, so every
 * view callback below runs on the UI thread.
 */
package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.UserNotifyCountBean;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresenter implements NoticeContract.Presenter {

  NoticeContract.View mView;

  @Inject
  public NoticePresenter(NoticeContract.View view) {
    mView = view;
  }

  @Override public void queryNotifyCount(String accessToken) {
    // the access token is kept out of the log
    LogUtils.printInterface(getClass().getName(),  "message-user-notify!count");
    NetWork.getApi()
        .queryNotifyCount(accessToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserNotifyCountBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // Only errors whose message StringUtils.isErrorNetWork accepts reach the view; any
            // other error is dropped without a view call.
            if (StringUtils.isErrorNetWork(e.getMessage())) {
              mView.showErrorNotify();
            }
          }

          @Override public void onNext(UserNotifyCountBean bean) {
            if (bean != null) {
              // A status of "1" passes the count object to the view, and any other status shows
              // the server's message; a null bean produces no view call at all.
              if (bean.getStatus().equals("1")) {
                mView.queryNotifyCountSuccess(bean.getMessageusernotifycountvo());
              } else {
                mView.showErrorNotify(bean.getMsg());
              }
            }
          }
        });
  }
}
