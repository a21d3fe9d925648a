/*
 * Drives the join-course booking screen. queryCourseData starts three requests: the date weather,
 * the course list and the venue product info. Each result goes to the view as soon as it arrives,
 * and zip joins them so one waiting dialog covers all three. submitCourses posts the chosen
 * courses for a product venue and turns each numeric result status into a specific view callback.
 * Both methods call back into the single view passed to the constructor.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.interator.PinbanTavleInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class PinBanTablePressenter implements PinbanTavleInterator.Presenter {
    private PinbanTavleInterator.View view;

    public PinBanTablePressenter(PinbanTavleInterator.View view) {
        this.view = view;
    }


    @Override
    public void queryCourseData(String weathId, String id, int barrrierfree) {
        // Each of the three streams follows the same pattern: doOnNext reports its own success
        // data or server message to the view, and map reduces the response to whether its status
        // was 1, so zip only has to combine booleans.
        Observable<Boolean> observer1 = NetWork.getApi().queryJoinCourseDateWeather(weathId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<WeatherResultEntity>() {
                    @Override
                    public void call(WeatherResultEntity learnResultEntity) {
                        if (learnResultEntity.getStatus() == 1) {
                            view.queryWeatherSuccess(learnResultEntity.getDateweather());
                        } else {
                            view.showErrorNotify(learnResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<WeatherResultEntity, Boolean>() {
                    @Override
                    public Boolean call(WeatherResultEntity learnResultEntity) {
                        // For example, a status of 0 maps to false after doOnNext has already
                        // shown that response's message.
                        return learnResultEntity.getStatus() == 1;
                    }
                });


        LogUtils.printInterface(getClass().getName(), "course!view?id=" + id);
        Observable<Boolean> observer2 = NetWork.getApi().queryJoinCourse(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<LearnJoinCourseResultEntity>() {
                    @Override
                    public void call(LearnJoinCourseResultEntity learnJoinCourseResultEntity) {
                        if (learnJoinCourseResultEntity.getStatus() == 1) {
                            view.queryCourseSuccess(learnJoinCourseResultEntity.getCourselistvos());
                        } else {
                            view.showErrorNotify(learnJoinCourseResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<LearnJoinCourseResultEntity, Boolean>() {
                    @Override
                    public Boolean call(LearnJoinCourseResultEntity learnJoinCourseResultEntity) {
                        return learnJoinCourseResultEntity.getStatus() == 1;
                    }
                });

        Observable<Boolean> observer3 = NetWork.getApi().queryVenuesProductInfo(id, barrrierfree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<VenuesProductInfoResultEntity>() {
                    @Override
                    public void call(VenuesProductInfoResultEntity venuesProductInfoResultEntity) {
                        if (venuesProductInfoResultEntity.getStatus() == 1) {
                            view.queryVenuesProdutInfoSuccess(venuesProductInfoResultEntity.getProductvenuesvo());
                        } else {
                            view.showErrorNotify(venuesProductInfoResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<VenuesProductInfoResultEntity, Boolean>() {
                    @Override
                    public Boolean call(VenuesProductInfoResultEntity venuesProductInfoResultEntity) {
                        return venuesProductInfoResultEntity.getStatus() == 1;
                    }
                });

        // zip pairs the first item from each source, so the combined value is produced only after
        // all three responses have arrived. An error in any one source ends the whole zipped
        // stream. Example: weather 1, course 1, venue 0 combines to true && true && false = false.
        Observable.zip(observer1, observer2, observer3, new Func3<Boolean, Boolean, Boolean, Boolean>() {

            @Override
            public Boolean call(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) {
                return aBoolean && aBoolean2 && aBoolean3;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    // This action runs when subscribe is called, before the three requests are
                    // made, so the dialog is up for the whole wait.
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    // If any of the three requests fails, the view gets one generic error here,
                    // and the specific messages shown in doOnNext never appear for that request.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(getClass().getName(), "Throwable:   " + throwable.getMessage());
                        view.showErrorNotify();
                    }
                })
                .doOnTerminate(new Action0() {
                    // doOnTerminate fires on completion and on error, so the dialog is closed on
                    // both paths without repeating the call.
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    // The combined boolean is not used. Each source has already updated the view
                    // in its own doOnNext.
                    @Override
                    public void call(Boolean b) {
                    }
                }, new Action1<Throwable>() {
                    // Without an error action, RxJava 1 would raise
                    // OnErrorNotImplementedException. The error is already logged and shown by
                    // doOnError above.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void submitCourses(String accessToken, String productvenid, String jsonStr) {
        // These three keys form the whole request body. The courses value is the JSON string
        // exactly as the caller passed it.
        Map<String, String> request = new HashMap<>();
        request.put("accessToken", accessToken);
        request.put("productVenuesId", productvenid);    //产品Id
        request.put("courses", jsonStr);
        // 日志中隐藏 accessToken
        Map<String, String> logRequest = new HashMap<>(request);
        // The masked copy is what gets logged. The request map keeps the real token because the
        // log map is a separate HashMap built from it.
        logRequest.put("accessToken", "***");
        LogUtils.printInterface(getClass().getName(), "splicing!save" + StringUtils.splicinginterface(logRequest));
        // The dialog is closed in onCompleted or onError, whichever ends the stream.
        view.showWaitingDialog();
        NetWork.getApi().submitJoinCourses(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingSaveBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(getClass().getName(), "Throwable:   " + e.getMessage());
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(SplicingSaveBean result) {
                        // A null response is logged and answered with the generic error notice.
                        if (result != null) {
                            LogUtils.e(getClass().getName(), "result:   " + result.getMsg());
                            LogUtils.e(getClass().getName(), "result:   " + result.getStatus());
                            // Status codes map to outcomes as follows: 1 is success, 0 means no
                            // card, -1 means the seat is taken, -5 triggers a refresh plus the
                            // seat-taken path plus the server message, and any other value only
                            // shows the server message.
                            if (result.getStatus() == 1) {
                                view.submitCourseSuccess(result);
                            } else if (result.getStatus() == 0) {
                                view.submitCourseFailedWithNoneCard();
                            } else if (result.getStatus() == -1) {
                                view.submitCourseFailedWithSeatOccupied();
                            } else if (result.getStatus() == -5) {
                                // For -5, the view is refreshed first, then told the seat is
                                // occupied, then shown the server text, in that order.
                                view.submitCourseFailedRefrish();
                                view.submitCourseFailedWithSeatOccupied();
                                view.showErrorNotify(result.getMsg());
                            } else {
                                view.showErrorNotify(result.getMsg());
                            }
                        } else {
                            LogUtils.e(getClass().getName(), "result:   null");
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
