/*
 * Presenter for the course-choosing screen that loads weather, the course list and venue product
 * info, and submits a chosen set of courses. queryCourseData builds three request Observables.
 * Each one pushes its own result to the view as soon as it arrives, and the three are then zipped
 * so that one waiting dialog covers all of them. submitCourses posts a parameter map and turns the
 * response status into one of several view callbacks. Both paths run the network call on the io
 * scheduler, and results and errors arrive on the Android main thread.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class LearnChooseCoursePresenter implements LearnChooseCourseContract.Presenter {

    /**
     * The screen that receives every result and error. It is set once in the constructor.
     */
    private LearnChooseCourseContract.View view;
    private ApiService apiService;

    /**
     * Dependency injection builds the presenter through this constructor, via
     * LearnChooseCoursePresenter_Factory, with the screen's view and the shared ApiService.
     */
    @Inject
    public LearnChooseCoursePresenter(LearnChooseCourseContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * queryId drives only the weather request, courseId drives both the course and product
     * requests, and productType is sent only with the product request.
     */
    @Override
    public void queryCourseData(String queryId, String courseId, int productType) {

        // The doOnNext updates the view with this request's own result before zipping, so weather
        // appears even if the other requests are still pending or later fail. The map then reduces
        // the response to a success flag for the zip.
        Observable<Boolean> queryWeather = apiService.queryJoinCourseDateWeather(queryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<WeatherResultEntity>() {
                    @Override
                    public void call(WeatherResultEntity mWeatherResultEntity) {
                        // Status 1 is the only value handled as success here. Any other status
                        // shows the server message instead.
                        if (mWeatherResultEntity.getStatus() == 1) {
                            view.queryWeatherSuccess(mWeatherResultEntity.getDateweather());
                        } else {
                            view.showErrorNotify(mWeatherResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<WeatherResultEntity, Boolean>() {
                    @Override
                    public Boolean call(WeatherResultEntity mWeatherResultEntity) {
                        return mWeatherResultEntity.getStatus() == 1;
                    }
                });
        // Logs the request path with the course id. The request itself is unaffected.
        LogUtils.printInterface(getClass().getName(), "course!view?id="+courseId);
        // Same pattern as the weather request: the view gets the course list or the error message
        // first, then a status-1 flag goes to the zip.
        Observable<Boolean> queryJoinCourse = apiService.queryJoinCourse(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<LearnJoinCourseResultEntity>() {
                    @Override
                    public void call(LearnJoinCourseResultEntity mLearnJoinCourseResultEntity) {
                        if (mLearnJoinCourseResultEntity.getStatus() == 1) {
                            view.queryCourseSuccess(mLearnJoinCourseResultEntity.getCourselistvos());
                        } else {
                            view.showErrorNotify(mLearnJoinCourseResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<LearnJoinCourseResultEntity, Boolean>() {
                    @Override
                    public Boolean call(LearnJoinCourseResultEntity mLearnJoinCourseResultEntity) {
                        return mLearnJoinCourseResultEntity.getStatus() == 1;
                    }
                });
        // The product request carries both courseId and productType and follows the same
        // show-then-flag pattern.
        Observable<Boolean> queryVenuesProdutInfo = apiService.queryVenuesProductInfo(courseId, productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<VenuesProductInfoResultEntity>() {
                    @Override
                    public void call(VenuesProductInfoResultEntity mVenuesProductInfoResultEntity) {
                        if (mVenuesProductInfoResultEntity.getStatus() == 1) {
                            view.queryVenuesProdutInfoSuccess(mVenuesProductInfoResultEntity.getProductvenuesvo());
                        } else {
                            view.showErrorNotify(mVenuesProductInfoResultEntity.getMsg());
                        }
                    }
                })
                .map(new Func1<VenuesProductInfoResultEntity, Boolean>() {
                    @Override
                    public Boolean call(VenuesProductInfoResultEntity mVenuesProductInfoResultEntity) {
                        return mVenuesProductInfoResultEntity.getStatus() == 1;
                    }
                });
        // zip waits for one item from each source and ANDs the flags. For example, statuses 1, 0
        // and 1 give true && false && true = false; the course error message was already shown by
        // its doOnNext. If any source errors, the zip errors and goes to the error handler below,
        // but view updates already made by the other sources stay.
        Observable.zip(queryWeather, queryJoinCourse, queryVenuesProdutInfo, new Func3<Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean b1, Boolean b2, Boolean b3) {
                return b1 && b2 && b3;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, so the dialog shows before any request
                        // starts.
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate fires on completion and on error alike, so the dialog is
                        // dismissed either way.
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only errors whose message StringUtils.isErrorNetWork accepts produce a
                        // notification. Other errors only end with the dialog dismissal above.
                        if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                            view.showErrorNotify();
                        }
                    }
                });
    }

    /**
     * The map keys accessToken, productVenuesId and courses form the request body for
     * submitJoinCourses. Because HashMap is used, a null argument is stored as a null value, not
     * rejected.
     */
    @Override
    public void submitCourses(String accessToken, String productVenuesId, String courses) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("productVenuesId", productVenuesId);
        params.put("courses", courses);
        // Logs the path plus the parameters spliced by StringUtils.splicinginterface. The request
        // itself is unaffected.
        LogUtils.printInterface(getClass().getName(), "splicing!save"+StringUtils.splicinginterface(params));
        apiService.submitJoinCourses(params)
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
                })
                .subscribe(new Action1<SplicingSaveBean>() {
                    @Override
                    public void call(SplicingSaveBean submitCourseBean) {
                        // Status 1 passes the whole bean to submitCourseSuccess. Statuses 0 and -1
                        // each map to their own callback without a message. Status -5 triggers the
                        // refresh callback and also shows the message. Any other status shows only
                        // the message.
                        if (submitCourseBean.getStatus() == 1) {
                            view.submitCourseSuccess(submitCourseBean);
                        } else if (submitCourseBean.getStatus() == 0) {
                            view.submitCourseFailedWithNoneCard();
                        } else if (submitCourseBean.getStatus() == -1) {
                            view.submitCourseFailedWithSeatOccupied();
                        } else if (submitCourseBean.getStatus() == -5) {
                            view.submitCourseFailedRefrish();
                            view.showErrorNotify(submitCourseBean.getMsg());
                        } else {
                            view.showErrorNotify(submitCourseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // As in queryCourseData, only errors recognised as network errors are
                        // reported. The dialog is dismissed by doOnTerminate in every error case.
                        if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
