/*
 * Pages through splicing order records for one card id, loading each page with an RxJava call on
 * the io scheduler. The result reaches the view on the main thread. The waiting dialog is optional
 * per call and is closed on completion or on error. A non-null response with status "1" goes to
 * queryListSuccess, another status shows its message, and a null response or any error shows a
 * generic notification.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.coach.interator.MyPinBanRecordInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPinBanRecordPressenter implements MyPinBanRecordInterator.Pressenter{
    MyPinBanRecordInterator.View view;

    public MyPinBanRecordPressenter(MyPinBanRecordInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryList(String token, String id, final int tag,boolean showDialog) {
        // Logs the request with the token masked and the card id and offset tag in plain text.
        LogUtils.printInterface(MyPinBanRecordPressenter.this.getClass().getName(), "splicing!search?accessToken=***&query.splicingCardId=" + id + "&query.begin=" + tag);
        if(showDialog)
            view.showWaitingDialog();
        NetWork.getApi().getSplicingOrderRerord(token, id,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingOrderSearchBean>() {
                    @Override
                    public void onCompleted() {
                        // Closing here covers the success path, and onError covers failure, since
                        // RxJava never calls onCompleted after onError.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show a generic notification, whatever the
                        // cause.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(SplicingOrderSearchBean bean) {
                        if (bean != null) {
                            // The order search bean uses a string status, so success is "1".
                            if (bean.getStatus().equals("1")) {
                                view.queryListSuccess(bean);
                            } else {
                                view.showErrorNotify(bean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
