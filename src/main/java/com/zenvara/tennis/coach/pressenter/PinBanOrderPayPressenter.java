/*
 * Presenter for paying for a splicing order or an invite order. It loads the order, confirms
 * payment with the server, and requests a payment charge from a separate pay API whose JSON reply
 * is handed to the view as text. Apart from the view, no state links these steps, so the caller
 * must carry any sn or parameter map from one call to the next. Calls with explicit schedulers run
 * on the IO scheduler and report on the main thread. Their errors show the generic notice only
 * when StringUtils.isErrorNetWork accepts the message. A share lookup for invite orders uses
 * RxUtil.subscriber instead.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.InviteOrderPayBean;
import com.zenvara.tennis.coach.bean.InviteOrderViewBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SplicingOrderPayBean;
import com.zenvara.tennis.coach.bean.SplicingOrderViewBean;
import com.zenvara.tennis.coach.interator.PinBanOrderPayInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanOrderPayPressenter implements PinBanOrderPayInterator.Pressenter {

    PinBanOrderPayInterator.View view;

    public PinBanOrderPayPressenter(PinBanOrderPayInterator.View view) {
        this.view = view;
    }

    /**
     * Loads a splicing order. The subscriber is a NetSilenceSubscriber built with the view, but
     * this code overrides all three of its callbacks.
     */
    @Override
    public void queryOrderInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "splicing-order!view?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().queryJoinOrderDetails(accessToken, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<SplicingOrderViewBean>(view) {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(SplicingOrderViewBean receiveActivesBean) {
                        // A null bean and a non-1 status share one branch. For a null bean an
                        // empty string is passed as the message, so showErrorNotify(String) can
                        // receive "".
                        if (receiveActivesBean != null && receiveActivesBean.getStatus() == 1) {
                            view.queryOrderInfoSuccess(receiveActivesBean);
                        } else {
                            view.showErrorNotify(receiveActivesBean==null?"":receiveActivesBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Follows the same flow as queryOrderInfo for an invite order, reporting success to
     * queryZuBanOrderInfoSuccess.
     */
    @Override
    public void queryZuBanOrderInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "invite-order!view?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().queryZuBanOrderInfo(accessToken, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<InviteOrderViewBean>(view) {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(InviteOrderViewBean receiveActivesBean) {
                        if (receiveActivesBean != null && receiveActivesBean.getStatus() == 1) {
                            view.queryZuBanOrderInfoSuccess(receiveActivesBean);
                        } else {
                            view.showErrorNotify(receiveActivesBean==null?"":receiveActivesBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Confirms payment for a splicing order using the parameters in map. On success only the sn of
     * the returned splicing order reaches the view.
     */
    @Override
    public void doPayCheck(Map<String, String> map) {
        LogUtils.printInterface(getClass().getName(), "splicing-order!payOrder" + StringUtils.splicinginterface(map));
        view.showWaitingDialog();
        NetWork.getApi().doOrderJoinPayConfirm(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingOrderPayBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(SplicingOrderPayBean receiveActivesBean) {
                        // The pay bean's status is a string. getSplicingorder() is read only in
                        // the success branch.
                        if (receiveActivesBean.getStatus().equals("1")) {
                            view.doPayCheckSuccess(receiveActivesBean.getSplicingorder().getSn());
                        } else {
                            view.showErrorNotify(receiveActivesBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Invite-order counterpart of doPayCheck. It reports through the same doPayCheckSuccess, so
     * the callback alone does not tell the view which kind of order was confirmed.
     */
    @Override
    public void doZuBanPayCheck(Map<String, String> map) {
        LogUtils.printInterface(getClass().getName(), "invite-order!payOrder" + StringUtils.splicinginterface(map));
        view.showWaitingDialog();
        NetWork.getApi().doOrderZunBanPayConfirm(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteOrderPayBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(InviteOrderPayBean receiveActivesBean) {
                        if (receiveActivesBean.getStatus().equals("1")) {
                            // On status "1" only the sn of the returned invite order is passed on.
                            view.doPayCheckSuccess(receiveActivesBean.getInviteorder().getSn());
                        } else {
                            view.showErrorNotify(receiveActivesBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Requests a charge through NetWork.getPayApi() rather than getApi(), logging with
     * printPpInterface.
     */
    @Override
    public void doPingPayRequest(Map<String, String> map) {
        view.showWaitingDialog();
        LogUtils.printPpInterface("doPingPayRequest: ", "pay!pay" + StringUtils.splicinginterface(map));
        NetWork.getPayApi().pingppPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(JSONObject s) {
                        // No status check here: the response JSON is converted to text with
                        // toString() and passed to the view as is.
                        view.doPingPayRequestSuccess(s.toString());
                    }
                });
    }

    @Override
    public void doPingPayRequestForWx(Map<String, String> map) {
        view.showWaitingDialog();
        LogUtils.printPpInterface("doPingPayRequestForWx: ", "pay!pay" + StringUtils.splicinginterface(map));
    }

    /**
     * Loads share details for an invite order through RxUtil.subscriber instead of explicit
     * schedulers. Only onNext is overridden, so completion and errors follow
     * NetSilenceSubscriber's own handling.
     */
    @Override
    public void getZuBanShareBean(String id) {
        LogUtils.printInterface(this.getClass().getName(), "share!shareForInvite?id=" + id);
        RxUtil.subscriber(NetWork.getApi().zubanShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean normalBean) {
                // Only status "1" reaches the view, with an empty second argument; any other
                // status produces no callback.
                if (normalBean.getStatus().equals("1")){
                    view.queryShareBeanSuccess(normalBean.getSharevo(),"");
                }
            }
        });
    }
}
