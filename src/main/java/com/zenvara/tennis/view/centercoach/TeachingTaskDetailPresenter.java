/*
 * Fetches one teaching task for the detail view. It calls the API with the token and id through
 * RxUtil. For each result, it hands the record to the view when the status is 1, and otherwise
 * shows the result's message as an error.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.TeachingTaskDetailResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TeachingTaskDetailPresenter implements TeachingTaskDetailContract.Presenter {

    @Inject
    ApiService apiService;

    TeachingTaskDetailContract.View mView;

    @Inject
    public TeachingTaskDetailPresenter(TeachingTaskDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryTeachingTaskDetail(String token, String id) {
        RxUtil.subscriber(apiService.queryTeachingTaskDetail(token, id), new NetSilenceSubscriber<TeachingTaskDetailResult>(mView) {
            @Override
            public void onNext(TeachingTaskDetailResult teachingTaskDetailResult) {
                // Status 1 marks success; any other value, for example 0, sends msg to
                // showErrorNotify instead of the success callback.
                if (teachingTaskDetailResult.getStatus() == 1) {
                    mView.queryTeachingTaskDetailSuccess(teachingTaskDetailResult.getCoursecoachvo());
                } else {
                    mView.showErrorNotify(teachingTaskDetailResult.getMsg());
                }
            }
        });
    }
}
