/*
 * Fetches the match-up schedule for one match and reports the outcome to the fragment's view. The
 * request runs on the io scheduler and is observed on the Android main thread, so every view
 * callback runs on the UI thread. A status of 1 passes the rounds to queryAgainstSuccess, and any
 * other status calls queryAgainstFaild.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAgainstResult;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchAgainstPresenter implements MatchAgainstContract.Presenter {

    @Inject
    ApiService apiService;

    /**
     * The view supplied through the constructor. Every callback goes back to it.
     */
    MatchAgainstContract.View mView;

    @Inject
    public MatchAgainstPresenter(MatchAgainstContract.View view) {
        mView = view;
    }

    @Override
    public void queryAgainst(String id) {
        // Logs the request path with the id for tracing. The request itself goes through
        // queryMatchAgainst.
        LogUtils.printInterface(getClass().getName(), "match-schedule!list?query.matchId=" + id);
        NetWork.getApi()
                .queryMatchAgainst(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<MatchAgainstResult>(mView) {

                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only messages that isErrorNetWork recognises show a notice. On any error
                        // the view gets neither queryAgainstSuccess nor queryAgainstFaild, so its
                        // list stays as it was.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            mView.showErrorNotify();
                        }
                        // 对异常进行处理
                        LogUtils.e(getClass().getName(), "e   " + e.getMessage());
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(MatchAgainstResult result) {
                        // onNext, onError and onCompleted all dismiss the waiting dialog, so it
                        // closes however the stream ends.
                        mView.dismissWaitingDialog();
                        if (result.getStatus() == 1) {
                            mView.queryAgainstSuccess(result.getMatchScheduleSearchVos());
                        } else {
                            mView.queryAgainstFaild();
                        }
                    }
                });
    }
}
