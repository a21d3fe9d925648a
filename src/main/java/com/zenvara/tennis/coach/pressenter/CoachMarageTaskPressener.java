/*
 * Presenter for a coach's task list. getList asks the API for coach course tasks filtered by
 * venue, type and begin offset, and sure confirms one teaching task by id. Each method builds an
 * Rx call from NetWork.getApi() and subscribes it through RxUtil.subscriber. Results reach only
 * the view passed to the constructor, and the server's status field is checked before any success
 * callback. Both methods close the waiting dialog on completion or on error.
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

public class CoachMarageTaskPressener  implements CoachMarageTaskInterator.Pressener{
    /**
     * Every result, error message and dialog change goes to this view; it is set once in the
     * constructor and never replaced.
     */
    CoachMarageTaskInterator.View view;

    public CoachMarageTaskPressener(CoachMarageTaskInterator.View view) {
        this.view = view;
    }

    @Override
    public void getList(String accessToken, String venuesId,int type,int begin) {
        // The logged query masks the access token, so only venue, type and begin appear in clear.
        LogUtils.printInterface(getClass().getName(),"course-coach!search?accessToken=***&query.venuesId="+venuesId+"&query.type="+type+"&query.begin="+begin);
        RxUtil.subscriber(
                NetWork.getApi().getCoachTaskList(accessToken,venuesId,type,begin),
                new NetSilenceSubscriber<CoachManagerTaskBean>(view){
            @Override
            public void onNext(CoachManagerTaskBean bean) {
                // Status is a string here, so only the exact text "1" counts as success; any other
                // value shows the server's message instead.
                if (bean.getStatus().equals("1")){
                    view.getListSuccess(bean.getAcademicCourseCoachSearchVos());
                }else {
                    view.showErrorNotify(bean.getMsg());
                }
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is closed on both completion and error, so it does not stay open
                // whichever way the request ends.
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void sure(String accessToken, String id) {
        view.showWaitingDialog();
        RxUtil.subscriber(
                NetWork.getApi().doTeachingTaskConfirm(accessToken,id),
                new NetSubscriber<Result>(view){
                    @Override
                    public void onNext(Result result) {
                        // Result carries status as an int. On 1 the plain sureSuccess callback
                        // always fires, and state 2 adds a second call with a fixed message, so
                        // the view can be told of success twice for one confirmation.
                        if (result.getStatus()==1){
                            view.sureSuccess();
                            if (result.getState()==2){
                                view.sureSuccess("等待场馆确认");
                            }
                        }else {
                            view.showErrorNotify(result.getMsg());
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
