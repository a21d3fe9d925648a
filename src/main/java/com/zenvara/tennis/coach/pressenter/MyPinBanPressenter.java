/*
 * Loads two things for one product type: a page of splicing cards and the user's course-record
 * count. Each method logs the request with the token masked. It then runs the API call on the
 * RxJava io scheduler and hands the result to the constructor's view on the Android main thread.
 * Both share one response rule: a non-null bean whose string status equals "1" goes to a success
 * callback, any other status shows the bean's message, and a null bean shows a generic
 * notification. Network-type errors also show a generic notification. The waiting dialog is
 * dismissed on completion or error, but neither method here opens it.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MyPinBanCardListBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.coach.interator.MyPinBanInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPinBanPressenter implements MyPinBanInterator.Pressenter{
    /**
     * The view every callback reports to; it is set once in the constructor and never replaced
     * here.
     */
    MyPinBanInterator.View view;

    public MyPinBanPressenter(MyPinBanInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryPinBanList(String token, int productType, int tag) {
        // Only a log line is built here. The token is written as *** so it never reaches the log,
        // while productType and the paging offset tag appear as they are.
        LogUtils.printInterface(MyPinBanPressenter.this.getClass().getName(), "splicing-card!search?accessToken=***&query.productType=" + productType + "&query.begin="+tag);

        // subscribeOn moves the request onto the io scheduler and observeOn brings every callback
        // back to the main thread, so the view methods below run on the UI thread.
        NetWork.getApi().queryPinBanCardList(token, productType,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyPinBanCardListBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message StringUtils.isErrorNetWork accepts get the
                        // notification; every other error just closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(MyPinBanCardListBean bean) {
                        if (bean != null) {
                            // The status is compared as a string, so the value "1" means success.
                            if (bean.getStatus().equals("1")) {
                                // Only the list of card search items is passed on, not the whole
                                // bean.
                                view.queryPinBanSuccess(bean.getSplicingCardSearchVos());
                            } else {
                                view.showErrorNotify(bean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }


                    }
                });
    }

    //h获取我的拼班课程课程统计
    @Override
    public void queryRecordCount(String token, String productType)
    {

        // Logs the count request with the token masked and the product type in plain text.
        LogUtils.printInterface(MyPinBanPressenter.this.getClass().getName(), "course-record!count?accessToken=***&query.productType=" + productType );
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
                                // Unlike queryPinBanList, the whole bean is passed to the view
                                // here.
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


}
