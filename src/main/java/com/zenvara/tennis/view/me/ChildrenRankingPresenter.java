/*
 * Fetches the current user's ranking as a raw JSON string, checks it for an API error, parses it
 * with Gson into XiaomaMineRankingResult and passes the inner bean to the view. Both collaborators
 * arrive through the constructor, so the presenter is usable as soon as it is built.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.XiaomaMineRankingResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildrenRankingPresenter implements ChildrenRankingContract.Presenter {
    private ChildrenRankingContract.View view;
    private ApiService apiService;

    @Inject
    public ChildrenRankingPresenter(ChildrenRankingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryRanking(String accessToken) {
        // The request runs on the io scheduler, and results come back on the main thread, where
        // the view methods are called.
        apiService.queryXiaomaMineRanking(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message is recognised as a network failure produce a
                        // notice; every error closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String str) {
                        String apiErr = NetModule.getReqApiErr(str);
                        if (apiErr == null) {
                            // Gson parses the body only after getReqApiErr has returned null, so a
                            // body that carries an API error never reaches it.
                            XiaomaMineRankingResult result = new Gson().fromJson(str, XiaomaMineRankingResult.class);
                            view.queryRankingSuccess(result.getLittlehorsevalueminevo());
                        } else {
                            view.showErrorNotify(apiErr);
                        }

                    }
                });
    }

}
