/*
 * Handles a user's invite orders of one product type: it loads the list and the record count, and
 * it deletes or cancels one order by id. The list and count requests subscribe directly, with io
 * and main-thread schedulers. Delete and cancel instead hand the observable to RxUtil.subscriber
 * with a NetSilenceSubscriber built from the view, overriding its onNext, onCompleted and onError.
 * Success is the string "1" for the list and count beans and the int 1 for NormalBean; other
 * statuses show the response's message. Every path closes the waiting dialog in onCompleted or
 * onError, and the list, delete and cancel methods open it first.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.MyZuBanInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyZuBanPressenter implements MyZuBanInterator.Pressenter
{
    /**
     * The view every callback reports to; it is set once in the constructor.
     */
    MyZuBanInterator.View view;

    public MyZuBanPressenter(MyZuBanInterator.View view) {
        this.view = view;
    }
    @Override
    public void queryPinBanList(String token, int productType, int tag)
    {
        // Logs the invite order search with the token masked and the product type and offset in
        // plain text.
        LogUtils.printInterface(MyZuBanPressenter.this.getClass().getName(), "invite-order!search?accessToken=***&query.productType=" + productType + "&query.begin="+tag);
        // Opened before the request; onCompleted or onError closes it.
        view.showWaitingDialog();

        NetWork.getApi().queryMyZuBanList(token, productType,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteOrderSearchBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that StringUtils.isErrorNetWork recognises by message get a
                        // notification; the dialog is closed either way.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(InviteOrderSearchBean bean) {
                        if (bean != null) {
                            if (bean.getStatus().equals("1")) {
                                // Only the list of invite order items goes to the view, not the
                                // whole bean.
                                view.queryPinBanSuccess(bean.getInviteOrderSearchVos());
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
     * Sends the same count request with the same handling as MyPinBanPressenter.queryRecordCount
     * and opens no dialog.
     */
    @Override
    public void queryRecordCount(String token, String productType)
    {
        LogUtils.printInterface(MyZuBanPressenter.this.getClass().getName(), "course-record!count?accessToken=***&query.productType=" + productType );
        NetWork.getApi().getRecordCount(token,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyRecordCountBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(MyRecordCountBean bean) {
                        if (bean != null) {
                            if (bean.getStatus().equals("1")) {
                                view.queryRecordCountSuccess(bean);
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
    public void deleteRecord(String token, String id)
    {
        view.showWaitingDialog();
        // Scheduling is left to RxUtil.subscriber. The anonymous NetSilenceSubscriber gets the
        // view, and its overrides below decide what the view sees.
        RxUtil.subscriber(NetWork.getApi().delZuBanRecord(token, id),new NetSilenceSubscriber<NormalBean>(view){
            @Override
            public void onNext(NormalBean bean) {
                // NormalBean reports its status as an int, so success is 1.
                if (bean.getStatus() == 1) {
                    view.deleteRecordSuccess();
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call super, so a failed delete only closes the dialog.
                view.dismissWaitingDialog();
            }
        });
    }

    /**
     * Cancels the order with the given id using the same subscriber pattern as deleteRecord.
     */
    @Override
    public void cancleRecord(String token, String id)
    {
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().cancleZuBanRecord(token, id),new NetSilenceSubscriber<NormalBean>(view){
            @Override
            public void onNext(NormalBean bean) {
                if (bean.getStatus() == 1) {
                    // A successful cancel is reported through deleteRecordSuccess, the same
                    // callback as deleteRecord, so the view reacts to both alike.
                    view.deleteRecordSuccess();
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // As in deleteRecord, super is not called, so an error only closes the dialog.
                view.dismissWaitingDialog();
            }
        });
    }
}
