/*
 * Loads one page of the children's division ranking at city, province or whole-country scope and
 * passes the entries to the view. Each query method can show a waiting dialog first. It then runs
 * the matching ApiService request on the io scheduler and receives the callbacks on the Android
 * main thread, so the view can update the UI directly. The raw response string goes to
 * NetModule.getReqApiErr first, and only when that returns null is it parsed with Gson into
 * ChildrenDivisionRankingResult. The caller owns the returned Subscription and can unsubscribe it
 * to drop a result that has not arrived yet.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.ChildrenDivisionRankingResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All three scopes report through the same queryRankingSuccess and showErrorNotify callbacks, so a
 * callback alone does not say which scope produced it.
 */
public class ChildrenDivisionRankingPresenter implements ChildrenDivisionRankingContract.Presenter {

    private ChildrenDivisionRankingContract.View view;
    private ApiService apiService;

    @Inject
    public ChildrenDivisionRankingPresenter(ChildrenDivisionRankingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public Subscription queryCityRanking(boolean waitingDialog, String accessToken, String currentCity, int pageNum) {
        // Passing false skips the dialog, but onCompleted and onError still call
        // dismissWaitingDialog, so the view's dismiss must cope with a dialog that is not showing.
        if(waitingDialog) {
            view.showWaitingDialog();
        }
        // pageNum is forwarded unchanged, so paging depends entirely on the server's handling of
        // it.
        return apiService.queryChildrenCityRanking(accessToken, currentCity, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic notice appears only when StringUtils.isErrorNetWork accepts
                        // the message as a network failure; any other error just closes the dialog
                        // and tells the user nothing.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String data) {
                        // extract error message
                        String errMsg = NetModule.getReqApiErr(data);
                        // A null errMsg means no API error was found in the body; a non-null one
                        // is shown to the user as it is, and the body is not parsed.
                        if (errMsg == null) {
                            Gson gson = new Gson();
                            ChildrenDivisionRankingResult areaRankingResult = gson.fromJson(data, ChildrenDivisionRankingResult.class);
                            // Only the getMatchvalueuservos list reaches the view; the rest of the
                            // parsed result is dropped.
                            view.queryRankingSuccess(areaRankingResult.getMatchvalueuservos());
                        } else {
                            // show error message
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public Subscription queryProvinceRanking(boolean waitingDialog, String accessToken, String currtProvince, int pageNum) {
        // Same flow as queryCityRanking; only the endpoint and the province argument differ.
        if(waitingDialog) {
            view.showWaitingDialog();
        }
        return apiService.queryChildrenProvinceRanking(accessToken, currtProvince, pageNum)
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
                    public void onNext(String data) {
                        // extract error message
                        String errMsg = NetModule.getReqApiErr(data);
                        if (errMsg == null) {
                            Gson gson = new Gson();
                            ChildrenDivisionRankingResult areaRankingResult = gson.fromJson(data, ChildrenDivisionRankingResult.class);
                            view.queryRankingSuccess(areaRankingResult.getMatchvalueuservos());
                        } else {
                            // show error message
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public Subscription queryWholeCountryRanking(boolean waitingDialog, String accessToken, String currtCountry, int pageNum) {
        // Same flow again, but this scope calls queryWholeCountryRanking rather than a
        // children-specific endpoint.
        if(waitingDialog) {
            view.showWaitingDialog();
        }
        return apiService.queryWholeCountryRanking(accessToken, currtCountry, pageNum)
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
                    public void onNext(String data) {
                        // extract error message
                        String errMsg = NetModule.getReqApiErr(data);
                        if (errMsg == null) {
                            Gson gson = new Gson();
                            ChildrenDivisionRankingResult areaRankingResult = gson.fromJson(data, ChildrenDivisionRankingResult.class);
                            view.queryRankingSuccess(areaRankingResult.getMatchvalueuservos());
                        } else {
                            // show error message
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

}
