/*
 * Loads a coach's task list for a venue and confirms single tasks. Both requests go through RxUtil
 * with a subscriber that calls super in onCompleted and onError and then closes the waiting
 * dialog. A status of "1" on the list, or 1 on a confirmation, reaches the view's success
 * callback. Otherwise the server's message is shown.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CoachManagerTaskBean;
import com.zenvara.tennis.coach.interator.CoachMarageTaskInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class CoachMarageDaiTaskPressener implements CoachMarageTaskInterator.Pressener {
    CoachMarageTaskInterator.View view;

    public CoachMarageDaiTaskPressener(CoachMarageTaskInterator.View view) {
        this.view = view;
    }

    @Override
    public void getList(String accessToken, String venuesId, int begin, int end) {
        LogUtils.printInterface(this.getClass().getName(), "academic-course-coach!waitingForClassSearch?accessToken=" + accessToken+"&query.venuesId=" + venuesId+"&query.begin=" + end);
        RxUtil.subscriber(NetWork.getApi().getCoachDaiTaskList(accessToken, venuesId, end), new NetSilenceSubscriber<CoachManagerTaskBean>(view) {

            @Override
            public void onNext(CoachManagerTaskBean bean) {
                // A status equal to the string "1" passes the course list on; otherwise the
                // server's message is shown.
                if (bean.getStatus().equals("1")) {
                    view.getListSuccess(bean.getAcademicCourseCoachSearchVos());
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // Calling super keeps NetSilenceSubscriber's handling in place before the dialog
                // closes.
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        }
        );
    }

    @Override
    public void sure(String accessToken, String taskId) {

        // Confirming opens the dialog, and both completion and error close it.
        view.showWaitingDialog();

        RxUtil.subscriber(NetWork.getApi().doTeachingTaskConfirm(accessToken, taskId), new NetSubscriber<Result>(view) {


            @Override
            public void onNext(Result result) {
                // On status 1, sureSuccess() always fires first, whatever the state is.
                if (result.getStatus() == 1) {
                    view.sureSuccess();
                    // A state of 2 adds a second call to the String overload with a fixed message.
                    // For example, status 1 with state 2 gives two callbacks, and status 1 with
                    // state 0 gives one.
                    if(result.getState() ==2 ){
                        view.sureSuccess("等待场馆确认");

                    }
                } else {
                    // Any other status shows the server's message and makes no success callback.
                    view.showErrorNotify( result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }
}
