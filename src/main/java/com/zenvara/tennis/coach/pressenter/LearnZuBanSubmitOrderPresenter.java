/*
 * Presenter for submitting an order and listing the user's usable coupons. submitOrder posts the
 * order fields as a map and returns the saved order through onSubmitOrderSuccess. getCoupons
 * fetches the coupons as a raw JSON string, checks it with NetModule.getReqApiErr, and parses it
 * with Gson only when no error text comes back. The constructor is marked @Inject so a Dagger
 * factory can build the presenter with the view it reports to. Both requests run on the IO
 * scheduler and deliver to the Android main thread.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.InviteOrderSaveBean;
import com.zenvara.tennis.coach.interator.LearnZuBanSubmitOrderContract;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearnZuBanSubmitOrderPresenter implements LearnZuBanSubmitOrderContract.Presenter {

    private LearnZuBanSubmitOrderContract.View view;

    @Inject
    public LearnZuBanSubmitOrderPresenter(LearnZuBanSubmitOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void submitOrder(Map<String, String> map) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "invite-order!save" + StringUtils.splicinginterface(map));
        NetWork.getApi()
                .inviteOrderSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<InviteOrderSaveBean>(view) {
                    @Override
                    public void onCompleted() {
                        // The dialog closes on completion, which follows onNext, so the success or
                        // error callback runs while it is still open.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network-type errors show a notice; the dialog is closed regardless.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(InviteOrderSaveBean bean) {
                        if (bean != null) {
                            // Order status is compared as the string "1". Any other value shows
                            // the server's message, and a null body shows the generic notice.
                            if (bean.getStatus().equals("1")) {
                                view.onSubmitOrderSuccess(bean);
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
    public void getCoupons(String accessToken, String venuesId, String cityId) {
        LogUtils.printInterface(getClass().getName(), "user-coupon!list?accessToken=***&venuesId=" + venuesId + "&type=6&cityId=" + cityId);
        NetWork.getApi().userCouponList(accessToken, venuesId, "7", cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String o) {
                        // A null return from getReqApiErr is taken to mean the body carries no
                        // error. Any non-null text is shown as the error message, and the body is
                        // not parsed.
                        String s = NetModule.getReqApiErr(o);
                        if (s == null) {
                            Gson gson = new Gson();
                            // Gson maps the same string into UserCouponList, and only its coupon
                            // list is passed to the view.
                            UserCouponList bean = gson.fromJson(o, UserCouponList.class);
                            view.queryCouponSuccess(bean.getCouponVos());
                        } else {
                            view.showErrorNotify(s);
                        }
                    }
                });
    }
}
