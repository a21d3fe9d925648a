/*
 * Drives the learn-order payment screen: it confirms a join or group order payment, requests a
 * WeChat charge through the pay service, and loads order details. Each method starts an RxJava 1
 * request on the io scheduler and delivers results on the Android main thread. The waiting dialog
 * is shown on subscribe and dismissed on terminate, and success or a network error is then
 * reported to the view. The integer type selects the join (1) or group (2) endpoint, and any other
 * value starts no request. The three collaborators come from the constructor and are shared by
 * every call.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.coach.bean.PingPayBean;
import com.zenvara.tennis.coach.bean.SplicingOrderPayBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.http.entity.LearnGroupOrderInfoResult;
import com.zenvara.tennis.http.entity.LearnJoinOrderInfoResult;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LearnOrderPayPresenter implements LearnOrderPayContract.Presenter {

    /**
     * Receives every callback; observeOn(mainThread) guarantees those callbacks run on the Android
     * main thread.
     */
    private LearnOrderPayContract.View view;
    private ApiService apiService;
    private PingppApiService payService;

    /**
     * Built by LearnOrderPayPresenter_Factory, which supplies all three dependencies from Dagger
     * providers.
     */
    @Inject
    public LearnOrderPayPresenter(LearnOrderPayContract.View view, ApiService apiService, PingppApiService payService) {
        this.view = view;
        this.apiService = apiService;
        this.payService = payService;
    }

    /**
     * Type 1 confirms through the join endpoint, which returns a typed bean; type 2 uses the group
     * endpoint, which returns raw JSON. Only a successful confirmation reaches the view; a
     * non-success reply closes the dialog without any callback.
     */
    @Override
    public void doPayCheck(int type, Map<String, String> map) {
        if (type == 1) {
            apiService.doOrderJoinPayConfirm(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<SplicingOrderPayBean>() {
                        @Override
                        public void call(SplicingOrderPayBean bean) {
                            // Status is compared as the string "1" here, unlike the integer status
                            // checked in queryOrderInfo.
                            if (bean.getStatus().equals("1")) {
                                view.doPayCheckSuccess();
                            }
                            return;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only errors that StringUtils.isErrorNetWork accepts are shown; any
                            // other failure just closes the dialog.
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                            return;
                        }
                    });
        } else if (type == 2) {
            apiService.doOrderGroupPayConfirm(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String resultjson) {
                            // A null result from NetModule.getReqApiErr means the raw JSON carries
                            // no API error, which counts as success.
                            if (NetModule.getReqApiErr(resultjson) == null) {
                                view.doPayCheckSuccess();
                            }
                            return;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                            return;
                        }
                    });
        }
    }

    /**
     * Passes the returned charge bean to the view unchanged, with no status check; the view is
     * expected to act on it.
     */
    @Override
    public void doPingPayRequest(Map<String, String> map) {
        payService.doPingPayWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<PingPayBean>() {
                    @Override
                    public void call(PingPayBean bean) {
                        view.doPingPayRequestSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                            view.showErrorNotify();
                        }
                        return;
                    }
                });
    }

    /**
     * Type 1 loads a join order and type 2 a group order. The type is passed back with the result
     * so the view knows which order object it received.
     */
    @Override
    public void queryOrderInfo(int type, String orderId, String userId) {
        if (type == 1) {
            apiService.queryJoinOrderInfo(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<LearnJoinOrderInfoResult>() {
                        @Override
                        public void call(LearnJoinOrderInfoResult result) {
                            // A status of 1 forwards the order object. Any other status shows the
                            // server's msg through the String overload of showErrorNotify, not the
                            // no-argument network notice.
                            if (result.getStatus() == 1) {
                                view.queryOrderInfoSuccess(type, result.getSplicingordervo());
                            } else {
                                view.showErrorNotify(result.getMsg());
                            }
                            return;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                            return;
                        }
                    });
        } else if (type == 2) {
            apiService.queryGroupOrderInfo(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<LearnGroupOrderInfoResult>() {
                        @Override
                        public void call(LearnGroupOrderInfoResult result) {
                            if (result.getStatus() == 1) {
                                // The group result exposes its order as the invite order object
                                // rather than the splicing order used for type 1.
                                view.queryOrderInfoSuccess(type, result.getInviteordervo());
                            } else {
                                view.showErrorNotify(result.getMsg());
                            }
                            return;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                            return;
                        }
                    });
        }
    }
}
