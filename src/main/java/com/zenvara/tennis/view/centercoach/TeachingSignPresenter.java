/*
 * Carries out the sign screen's two network calls and routes the answers to the view. Each call
 * shows a waiting dialog first and subscribes through RxUtil. It treats status 1 as success and
 * passes any other status's message to showErrorNotify. The dialog is dismissed on either
 * completion or error. apiService is set by member injection after the constructor runs, so
 * neither method works until the factory has finished injecting.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TeachingDutyResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TeachingSignPresenter implements TeachingSignContract.Presenter {

    TeachingSignContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public TeachingSignPresenter(TeachingSignContract.View view) {

        mView = view;
    }

    @Override
    public void queryTeachingDuty(String accessToken, String venuesId) {
        mView.showWaitingDialog();
        // The logged path masks the access token and shows only the venue id.
        LogUtils.printInterface(getClass().getName(), "duty!list?accessToken=***&venuesId=" + venuesId);
        RxUtil.subscriber(apiService.queryTeachingDuty(accessToken, venuesId), new NetSilenceSubscriber<TeachingDutyResult>(mView) {
            @Override
            public void onNext(TeachingDutyResult venuesResult) {
                // Status 1 hands the list from getDutySearchVos to the view; any other status, for
                // example 0, shows the server's message instead.
                if (venuesResult.getStatus() == 1) {
                    mView.queryTeachingDutySuccess(venuesResult.getDutySearchVos());
                } else {
                    mView.showErrorNotify(venuesResult.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // super handles the event first and the dialog is closed afterwards; dismissing in
                // both onCompleted and onError keeps the dialog from staying up after a failed
                // request.
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void sign(String accessToken, String venuesId) {
        mView.showWaitingDialog();
        // Unlike the duty query, this request uses NetSubscriber rather than NetSilenceSubscriber,
        // and it logs nothing beforehand.
        RxUtil.subscriber(apiService.teachingDutySing(accessToken, venuesId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.signSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }
        });
    }
}
