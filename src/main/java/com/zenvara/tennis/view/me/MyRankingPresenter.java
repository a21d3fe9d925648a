/*
 * Fetches the signed-in user's match ranking for a token and hands the result to the view. The
 * request runs on the RxJava io scheduler and every callback runs on the Android main thread, so
 * the view can touch widgets directly. Each response string is first checked by
 * NetModule.getReqApiErr, and only a null result lets Gson parse it into MineRankingResult.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MineRankingResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyRankingPresenter implements MyRankingContract.Presenter {
    private MyRankingContract.View view;
    private ApiService apiService;

    @Inject
    public MyRankingPresenter(MyRankingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryRanking(String token) {
        Observable<String> call = apiService.queryMineRanking(token);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures whose message StringUtils classifies as a network error
                        // get the generic notice; any other error just closes the waiting dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        // A non-null message means the server reported an error, which is shown to
                        // the user instead of parsing the body.
                        String msg = NetModule.getReqApiErr(response);
                        if (msg == null) {
                            Gson gson = new Gson();
                            MineRankingResult vo = gson.fromJson(response, MineRankingResult.class);
                            view.queryRankingSuccess(vo.getMatchvalueminevo());
                        } else {
                            view.showErrorNotify(msg);
                        }
                    }
                });

    }
}
