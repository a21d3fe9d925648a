/*
 * Presenter for one coach task's detail screen. getInfo loads a task by id and sure confirms it,
 * and both report to the view given at construction. getInfo uses a plain Rx Subscriber that runs
 * on the IO scheduler and is observed on the Android main thread, so view callbacks run on the UI
 * thread. sure goes through RxUtil.subscriber with a NetSubscriber. In both methods the waiting
 * dialog opened at the start is closed as soon as a response or an error arrives, not on
 * completion.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CoachTaskInfoBean;
import com.zenvara.tennis.coach.interator.CoachTaskInfoInterator;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachTaskInfoPressener implements CoachTaskInfoInterator.Pressener{

    CoachTaskInfoInterator.View view;

    public CoachTaskInfoPressener(CoachTaskInfoInterator.View view) {
        this.view = view;
    }

    @Override
    public void getInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(),"academic-course-coach!view?accessToken=***&id="+id);
        view.showWaitingDialog();
        NetWork.getApi()
               .getCoachTaskInfo(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CoachTaskInfoBean>() {
                    // Nothing is needed on completion, because onNext or onError has already
                    // closed the dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog but shows no message, so the screen stays as
                        // it was.
                        view.dismissWaitingDialog();

                    }

                    @Override
                    public void onNext(CoachTaskInfoBean bean) {
                        view.dismissWaitingDialog();
                        // Success needs the status string to equal "1" exactly; any other value
                        // shows the server's message.
                        if (bean.getStatus().equals("1")){
                            view.getInfoSuccess(bean);
                        }else {
                            view.showErrorNotify(bean.getMsg());
                        }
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
                        // Closing the dialog before branching keeps it from staying open on either
                        // outcome.
                        view.dismissWaitingDialog();
                        if (result.getStatus()==1){
                            view.sureSuccess();
                            // State 2 adds a second success call carrying a fixed message, after
                            // the plain one.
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissWaitingDialog();
                    }
                });
    }
}
