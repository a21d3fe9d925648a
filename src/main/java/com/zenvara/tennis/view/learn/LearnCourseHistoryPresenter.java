/*
 * Loads one page of course history and reports it to the view. The request runs on the io
 * scheduler and results arrive on the main thread, with a waiting dialog around the call. On
 * completion and on error, the view gets dismissWaitingDialog and then queryFinish, so the page's
 * loading state ends either way.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnCourseHistoryResult;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LearnCourseHistoryPresenter implements LearnCourseHistoryContract.Presenter {

    private ApiService apiService;
    private LearnCourseHistoryContract.View view;

    @Inject
    public LearnCourseHistoryPresenter(LearnCourseHistoryContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryCourseHistory(String accessToken, int productType, final int page) {
        apiService.queryCourseHistory(accessToken, productType, page)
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
                        // Called after dismissing the dialog and also on error, so the paging view
                        // stops loading even when the request fails.
                        view.queryFinish();
                    }
                })
                .subscribe(new Action1<LearnCourseHistoryResult>() {
                    @Override
                    public void call(LearnCourseHistoryResult mLearnCourseHistoryResult) {
                        // Status 1 delivers the records, the requested page and the server's total
                        // page count. Any other status shows the server message instead.
                        if (mLearnCourseHistoryResult.getStatus() == 1) {
                            view.queryCourseHistorySuccess(mLearnCourseHistoryResult.getCourseRecordSearchVos(), page, mLearnCourseHistoryResult.getTotalPage());
                        } else {
                            view.showErrorNotify(mLearnCourseHistoryResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Non-network errors get no notification. Only the terminate handling
                        // above runs for them.
                        if (StringUtils.isErrorNetWork(throwable.getMessage())){
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
