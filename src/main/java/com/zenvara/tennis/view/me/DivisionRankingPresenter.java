/*
 * Implements the ranking contract with three queries for city, province and whole country that
 * differ only in the ApiService method they call with sex, group and page. Each request runs on an
 * I/O thread and delivers on the Android main thread. The raw string goes through
 * NetModule.getReqApiErr, is parsed with Gson into DivisionRankingResult when no error message
 * comes back, and its list is handed to view.queryRankingSuccess. The returned Subscription lets
 * the caller stop delivery.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.DivisionRankingResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DivisionRankingPresenter implements DivisionRankingContract.Presenter{

    private DivisionRankingContract.View view;
    private ApiService apiService;
    /**
     * Keeps the view and API service for the presenter's lifetime; every query reports to this one
     * view.
     */
    @Inject
    public DivisionRankingPresenter(DivisionRankingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * 市级分级排名
     * @param sex 1 = 男, 2 = 女, else 所有信息.
     * @param page
     * @return
     */
    @Override
    public Subscription queryCityRanking(boolean isShowDialog,String sex, String group, int page) {
        // isShowDialog only decides whether the dialog is shown; dismissWaitingDialog runs in
        // onCompleted or onError whether or not one was shown.
        if (isShowDialog){
            view.showWaitingDialog();
        }
        Subscription subscription = apiService.queryCityRanking(sex, group, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic error notice appears only when StringUtils.isErrorNetWork
                        // accepts the message; any other failure only closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String str) {
                        // A null message from getReqApiErr means the answer carries no error, so
                        // it is parsed; otherwise the message is shown and queryRankingSuccess is
                        // not called.
                        String message = NetModule.getReqApiErr(str);
                        if (message == null) {
                            DivisionRankingResult result = new Gson().fromJson(str,
                                    DivisionRankingResult.class);
                            view.queryRankingSuccess(result.getMatchvalueuservos());
                        } else {
                            view.showErrorNotify(message);
                        }
                    }
                });
        // Returned so the caller can unsubscribe, which stops the callbacks from reaching the
        // view.
        return subscription;
    }

    /**
     * 省级排名
     * @param sex
     * @param group
     * @param page
     * @return
     */
    @Override
    public Subscription queryProvinceRanking(boolean isShowDialog,String sex, String group, int page) {
        if (isShowDialog){
            view.showWaitingDialog();
        }
        // Same flow as queryCityRanking, using the province endpoint.
        Subscription subscription = apiService.queryProvinceRanking(sex, group, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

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
                    public void onNext(String str) {
                        String message = NetModule.getReqApiErr(str);
                        if (message == null) {
                            DivisionRankingResult result = new Gson().fromJson(str,
                                    DivisionRankingResult.class);
                            view.queryRankingSuccess(result.getMatchvalueuservos());
                        } else {
                            view.showErrorNotify(message);
                        }
                    }
                });
        return subscription;
    }

    @Override
    public Subscription queryCountryRanking(boolean isShowDialog,String sex, String group, int page) {
        if (isShowDialog){
            view.showWaitingDialog();
        }
        // Same flow as the other two queries, calling queryAdultCountryRanking.
        Subscription subscription = apiService.queryAdultCountryRanking(sex, group, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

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
                    public void onNext(String str) {
                        String message = NetModule.getReqApiErr(str);
                        if (message == null) {
                            DivisionRankingResult result = new Gson().fromJson(str,
                                    DivisionRankingResult.class);
                            view.queryRankingSuccess(result.getMatchvalueuservos());
                        } else {
                            view.showErrorNotify(message);
                        }
                    }
                });
        return subscription;
    }
}
