/*
 * Runs the two network calls behind the teaching-task history screens and reports the results to
 * the view passed to the constructor. Both calls go through NetWork.getApi() and
 * RxUtil.subscriber. A response with status 1 goes to the view's success method, and any other
 * status shows the response message through showErrorNotify. The list query calls queryFinish on
 * both completion and error. The confirm call shows the waiting dialog before the request and
 * dismisses it when the request ends.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TeachingTasksResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TeachingTaskHistoryPresenter implements TeachingTaskHistoryContract.Presenter {

    /**
     * The screen that receives every callback. The constructor sets it once.
     */
    TeachingTaskHistoryContract.View mView;
    @Inject
    ApiService apiService;

    @Inject
    public TeachingTaskHistoryPresenter(TeachingTaskHistoryContract.View view) {
        this.mView = view;
    }

    @Override
    public void queryTeachingTaskList(String accessToken, int type, int start) {
        // Logs the request path and its parameters with the token masked as ***.
        LogUtils.printInterface(getClass().getName(), "course-coach!search?"
                + "accessToken=***"
                + "&query.type=" + type
                + "&query.begin=" + start);
        RxUtil.subscriber(
                NetWork.getApi().queryTeachingTaskList(accessToken, type, start),
                new NetSilenceSubscriber<TeachingTasksResult>(mView) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // An Rx stream ends with either onCompleted or onError, so calling
                        // queryFinish in both covers success and failure.
                        mView.queryFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.queryFinish();
                    }

                    @Override
                    public void onNext(TeachingTasksResult res) {
                        if (res.getStatus() == 1) {
                            // start is the page that was requested. It is passed back unchanged so
                            // the view knows which page these rows fill.
                            mView.queryTeachingTasksSuccess(start, res.getCourseCoachSearchVos(), res.getTotalPage());
                        } else {
                            mView.showErrorNotify(res.getMsg());
                        }
                    }

                });
    }

    @Override
    public void doTeachingTaskConfirm(String accessToken, String orderId) {
        // Shown before the request starts and dismissed in onCompleted or onError.
        mView.showWaitingDialog();
        RxUtil.subscriber(
                NetWork.getApi().doTeachingTaskConfirm(accessToken, orderId),
                new NetSubscriber<Result>(mView) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(Result res) {
                        if (res.getStatus() == 1) {
                            // Status 1 means the server accepted the confirm, and the view then
                            // reloads its list.
                            mView.doTeachingTaskConfirmSuccess();
                        } else {
                            mView.showErrorNotify(res.getMsg());
                        }
                    }

                });
    }
}
