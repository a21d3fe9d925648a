/*
 * Loads match rankings for the screen at three levels: city, province and country. Each query can
 * show a waiting dialog, calls the matching ApiService endpoint on an IO thread, and delivers
 * results on the main thread. A response string is first checked with NetModule.getReqApiErr. Only
 * when that returns null is the string parsed with Gson and its user list handed to the view;
 * otherwise the returned message is shown.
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

public class MatchDivisionRankingPresenter implements MatchDivisionRankingContract.Presenter{
    private MatchDivisionRankingContract.View view;
    private ApiService apiService;

    @Inject
    public MatchDivisionRankingPresenter(MatchDivisionRankingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public Subscription queryCityRanking(boolean loading, String cityCode, String city, String matchType, int page) {
        // With loading false no dialog is shown, yet onCompleted and onError still call
        // dismissWaitingDialog.
        if (loading) {
            view.showWaitingDialog();
        }
        // The request runs on the IO scheduler, and every callback below runs on the Android main
        // thread, where the view methods are called.
        return apiService.loadMatchRankingByCity(cityCode, city, matchType, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only failures whose message StringUtils.isErrorNetWork accepts produce a generic
                // notice; any other error just closes the dialog.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String s) {

                // A null return means the body holds no API error; a non-null one is the text
                // passed to showErrorNotify(error).
                String error = NetModule.getReqApiErr(s);
                if (error == null) {
                    // A new Gson instance is built for every response.
                    DivisionRankingResult result = new Gson().fromJson(s, DivisionRankingResult.class);
                    view.queryRankingSuccess(result.getMatchvalueuservos());
                }else{
                    view.showErrorNotify(error);
                }
            }
        });
    }

    @Override
    public Subscription queryProvinceRanking(boolean loading, String cityCode, String provinceCode, String matchType, int page) {
        if (loading) {
            view.showWaitingDialog();
        }
        return apiService.loadMatchRankingByProvince(cityCode, provinceCode, matchType, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            public void onNext(String s) {
                String error = NetModule.getReqApiErr(s);
                if (error == null) {
                    DivisionRankingResult result = new Gson().fromJson(s, DivisionRankingResult.class);
                    view.queryRankingSuccess(result.getMatchvalueuservos());
                }else{
                    view.showErrorNotify(error);
                }
            }
        });
    }
    @Override
    public Subscription queryCountryRanking(boolean loading, String cityCode, String matchType, int page) {
        if (loading) {
            view.showWaitingDialog();
        }
        return apiService.queryAdultCountryRanking(cityCode, matchType, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            public void onNext(String s) {
                String error = NetModule.getReqApiErr(s);
                if (error == null) {
                    DivisionRankingResult result = new Gson().fromJson(s, DivisionRankingResult.class);
                    view.queryRankingSuccess(result.getMatchvalueuservos());
                }else{
                    view.showErrorNotify(error);
                }

            }
        });
    }
}
