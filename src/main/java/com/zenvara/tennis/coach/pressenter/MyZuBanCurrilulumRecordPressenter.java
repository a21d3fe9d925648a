/*
 * Handles a user's course records of one product type: it loads a page of records or deletes one
 * record by id. Both run their API call on the RxJava io scheduler and report to the constructor's
 * view on the main thread. Each closes the waiting dialog in onCompleted or onError, which RxJava
 * never both calls. A non-null response with success status goes to the success callback and
 * another status shows the response message. A null response or any error shows a generic
 * notification, with no check of the error's kind.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.MyZuBanCurriculumRecordInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyZuBanCurrilulumRecordPressenter implements MyZuBanCurriculumRecordInterator.Pressenter
{
    MyZuBanCurriculumRecordInterator.View view;

    public MyZuBanCurrilulumRecordPressenter(MyZuBanCurriculumRecordInterator.View view) {
        this.view = view;
    }

    @Override
    public void getMyPinBanCurriculumRecord(String token, String productType, final int tag, boolean showDialog) {
        // Logs the search with the token masked and the product type and offset in plain text.
        LogUtils.printInterface(MyZuBanCurrilulumRecordPressenter.this.getClass().getName(), "course-record!search?accessToken=***&query.productType=" + productType + "&query.begin=" + tag);
        if(showDialog)
            view.showWaitingDialog();
        NetWork.getApi().getMyZuBanCurriculumRecord(token, productType,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseRecordSearchBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success, so the dialog stays open while the view
                        // handles the records.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show a notification.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(CourseRecordSearchBean bean) {
                        if (bean != null) {
                            // The search response carries a string status, so success is "1".
                            if (bean.getStatus().equals("1")) {
                                view.getMyPinBanCurriculumRecordSuccess(bean);
                            } else {
                                view.showErrorNotify(bean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }
                    }
                });
    }

    @Override
    public void deleteRecord(String token, String id) {
        // Deleting always opens the dialog, regardless of how the list was loaded.
        view.showWaitingDialog();
        NetWork.getApi().delPinBanCurrilumRecord(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>(){
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete closes the dialog and gives the user a message.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if (bean != null) {
                            // NormalBean's status is an int, so success is 1 here.
                            if (bean.getStatus() == 1) {
                                view.deleteRecordSuccess();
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
