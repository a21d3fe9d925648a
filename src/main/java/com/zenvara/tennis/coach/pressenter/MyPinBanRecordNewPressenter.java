/*
 * Handles one splicing card's records: it lists them page by page, cancels one, or deletes one.
 * Each action is an RxJava call on the io scheduler whose results reach the constructor's view on
 * the main thread. queryList opens the waiting dialog only when asked, while cancel and delete
 * always open it. Responses follow one pattern: a non-null bean with success status goes to the
 * matching success callback, another status shows the bean's message, and a null bean shows a
 * generic notification. None of the three onCompleted handlers closes the dialog; here only
 * onError does.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.coach.interator.MyPinBanRecordNewInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPinBanRecordNewPressenter implements MyPinBanRecordNewInterator.Pressenter{
    MyPinBanRecordNewInterator.View view;

    public MyPinBanRecordNewPressenter(MyPinBanRecordNewInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryList(String token, String id, final int tag,boolean showDialog) {
        // Logs the search with the token masked and the card id and offset in plain text.
        LogUtils.printInterface(MyPinBanRecordNewPressenter.this.getClass().getName(), "splicing!search?accessToken=***&query.splicingCardId=" + id + "&query.begin=" + tag);
        // When showDialog is false no dialog is opened, and the request runs without one.
        if(showDialog)
            view.showWaitingDialog();
        NetWork.getApi().getSplicingRerord(token, id,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingSearchBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error only closes the dialog here; unlike cancel and delete, no
                        // notification is shown and the error kind is not checked.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(SplicingSearchBean bean) {
                        if (bean != null) {
                            // The search response carries its status as a string, so success is
                            // the text "1".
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

    /**
     * Opens the dialog before cancelling the record with the given id, whatever state the list was
     * loaded in.
     */
    @Override
    public void canclePinBan(String token, String id) {
        view.showWaitingDialog();
        NetWork.getApi().cancleSplicingRerord(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that StringUtils.isErrorNetWork recognises by message get a
                        // notification; the dialog is closed in every case.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if (bean != null) {
                            // NormalBean carries its status as a number, so success is the int 1
                            // rather than the string the search beans use.
                            if (bean.getStatus() == 1) {
                                view.canclePinBanSuccess();
                            } else {
                                view.showErrorNotify(bean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }
                    }
                });
    }


    /**
     * Follows the same flow as canclePinBan but calls the delete endpoint and reports through
     * deledSuccess.
     */
    @Override
    public void deled(String token, String id) {
        view.showWaitingDialog();
        NetWork.getApi().deleteSplicingRerord(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                // After a status of 1 the view is told the record is gone;
                                // reloading the list is left to the view.
                                view.deledSuccess();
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
