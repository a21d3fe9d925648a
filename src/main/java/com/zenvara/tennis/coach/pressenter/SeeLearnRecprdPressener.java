/*
 * Loads a course template record and the date weather for a join course, and passes each result to
 * its view. Both requests use RxUtil with a NetSilenceSubscriber that overrides onError and
 * onCompleted so the waiting dialog is closed on every ending. Only queryCourseTemplate opens the
 * dialog itself.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.learnRecordBean;
import com.zenvara.tennis.coach.interator.SeeLearnRecordInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class SeeLearnRecprdPressener implements SeeLearnRecordInterator.Presenter {


    SeeLearnRecordInterator.View view;

    public SeeLearnRecprdPressener(SeeLearnRecordInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryCourseTemplate(String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "course-template!view?id=" + id);
        RxUtil.subscriber(NetWork.getApi().querySeeLearn(id), new NetSilenceSubscriber<learnRecordBean>(view) {
            @Override
            public void onNext(learnRecordBean menuTravelBean) {
                // A status other than "1" is ignored without a message, and the dialog still
                // closes in onCompleted.
                if (menuTravelBean.getStatus().equals("1")) {
                    view.queryCourseTemplateSuccess(menuTravelBean.getCoursetemplatelistvos());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the dialog is closed, so a failed request does
                // not leave the dialog open.
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }
        });
    }


    @Override
    public void queryCourseData(String id, String courseId, int barrrierfree) {
        LogUtils.printInterface(getClass().getName(), "weather!getDateWeatherBySplicing?id=" + id);
        // Only id goes into the request. A weather status other than 1 gives no callback.
        RxUtil.subscriber(NetWork.getApi().queryJoinCourseDateWeather(id), new NetSilenceSubscriber<WeatherResultEntity>(view) {
            @Override
            public void onNext(WeatherResultEntity weatherResultEntity) {
                if (weatherResultEntity.getStatus() == 1) {
                    view.queryWeatherSuccess(weatherResultEntity.getDateweather());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }
        });

    }
}
