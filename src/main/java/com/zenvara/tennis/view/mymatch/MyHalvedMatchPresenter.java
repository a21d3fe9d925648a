/*
 * Implements the presenter side of the contract. Each request method shows the view's waiting
 * dialog, calls one ApiService endpoint on the RxJava io scheduler and handles the reply on the
 * Android main thread. A reply with a success status goes to the matching view callback, and any
 * other status shows the server's message. A stream error shows a generic notice only when
 * StringUtils judges its message to be network-related. Both onNext and onError end by dismissing
 * the dialog. The two list calls read status as a string, while delete and cancel read it as an
 * int.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MyHalvedMatchResult;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyHalvedMatchPresenter implements MyHalvedMatchContract.Presenter {
    private MyHalvedMatchContract.View view;
    private ApiService apiService;

    /**
     * Dagger builds the presenter through MyHalvedMatchPresenter_Factory, which supplies the view
     * and the ApiService.
     */
    @Inject
    public MyHalvedMatchPresenter(MyHalvedMatchContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getMyRelease(final boolean isLoadMore,String accessToken,String begin) {
        view.showWaitingDialog();
        // Logs the request with the access token masked and the begin value in clear.
        LogUtils.printInterface(this.getClass().getName(), "match!mainMatch?" + "accessToken=***" + "&query.begin="+begin);

        // The network call runs on the io scheduler and the results are delivered on the main
        // thread. Without observeOn, the view methods below would be called from a background
        // thread.
        apiService.getMyReleaseHalvedMatch(accessToken,begin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyHalvedMatchResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not network-related show no notice: the dialog is closed
                        // and the stack trace printed.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyHalvedMatchResult result) {
                        // For list replies, success is the string status "1". Any other value
                        // falls through to the server's message.
                        if (result.getStatus().equals("1")) {
                            view.getMyReleaseSuccess(isLoadMore,result.getMineMatchSearchVos());
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                        view.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void getMyParticipation(final boolean isLoadMore, String accessToken, String begin) {
        view.showWaitingDialog();
        // Masks the token in the log and keeps begin visible, as in getMyRelease.
        LogUtils.printInterface(this.getClass().getName(), "match-order!search?" + "accessToken=***" + "&query.begin="+begin);

        apiService.getMyParticipationHalvedMatch(accessToken,begin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyHalvedMatchResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyHalvedMatchResult result) {
                        if (result.getStatus().equals("1")) {
                            view.getMyParticipationSuccess(isLoadMore,result.getMineMatchSearchVos());
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                        view.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void delMyRelease(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.delMyReleaseHalvedMatch(accessToken,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NormalBean result) {
                        // Here success is the int status 1, unlike the string check used by the
                        // list calls.
                        if (result.getStatus() == 1) {
                            view.delMyReleaseSuccess();
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                        view.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void delMyParticipation(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.delMyParticipationHalvedMatch(accessToken,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NormalBean result) {
                        if (result.getStatus() == 1) {
                            view.delMyParticipationSuccess();
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                        view.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void cancleMyParticipation(String accessToken, String id) {
        view.showWaitingDialog();
        // Logs the id with the access token masked.
        LogUtils.printInterface(this.getClass().getName(), "match-order!cancel?" + "accessToken=***" + "&id="+id);

        apiService.cancleMyParticipationHalvedMatch(accessToken,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NormalBean result) {
                        if (result.getStatus() == 1) {
                            view.cancleMyParticipationSuccess();
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                        view.dismissWaitingDialog();
                    }
                });
    }
}
