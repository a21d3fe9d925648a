/*
 * Fetches a course template by id from the API and reports the result to the contract View. The
 * request runs on the IO scheduler and the result is observed on the Android main thread, so View
 * callbacks can touch widgets. A waiting dialog shows when the subscription starts and closes on
 * completion or on error.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnCourseTemplateResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**CourseSchedulePreviewPresenter
 * Function： 课程排课预览的逻辑类<p/>
 */
public class CourseSchedulePreviewPresenter implements CourseSchedulePreviewContract.Presenter {
    private CourseSchedulePreviewContract.View view;
    private ApiService apiService;

    @Inject
    public CourseSchedulePreviewPresenter(CourseSchedulePreviewContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryCourseTemplate(String id) {
        // Logs the endpoint and id before the request is made.
        LogUtils.printInterface(getClass().getName(), "course-template!view?id=" + id);
        apiService.queryCourseTemplate(id)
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
                    }
                }).subscribe(new Action1<LearnCourseTemplateResultEntity>() {
            @Override
            public void call(LearnCourseTemplateResultEntity resultEntity) {
                // A status of 1 means success and passes the list on; any other status shows the
                // message from the response.
                if (resultEntity.getStatus()==1){
                    view.queryCourseTemplateSuccess(resultEntity.getCoursetemplatelistvos());
                }else {
                    view.showErrorNotify(resultEntity.getMsg());
                }



            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only errors whose message StringUtils treats as a network failure show a notice;
                // other errors end with just the waiting dialog closed.
                if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                    view.showErrorNotify();
                }
            }
        });
    }
}
