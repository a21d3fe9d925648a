/*
 * Fetches the booking screen's data and sends the booking through ApiService with RxJava 1.
 * Requests run on the io scheduler, and results reach the view on the Android main thread. Each
 * request shows the view's waiting dialog on subscribe and dismisses it when the stream completes
 * or fails. Status 1 marks success in every response. The initial load pairs the period and date
 * requests, so the view hears both are ready only after each has filled its list.
 */
package com.zenvara.tennis.view.learn;

import android.util.Log;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnPeriodResult;
import com.zenvara.tennis.http.entity.VenuesCoachResult;
import com.zenvara.tennis.http.entity.WeatherResultEntity;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class LearnAppointmentPresenter implements LearnAppointmentContract.Presenter {
    private LearnAppointmentContract.View view;
    private ApiService apiService;
    private final static String TAG = LearnAppointmentPresenter.class.getSimpleName();

    @Inject
    public LearnAppointmentPresenter(LearnAppointmentContract.View view,ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryInitData(String orderId) {
        // zip waits for one result from each request. Because observeOn comes before map, each map
        // runs on the main thread, pushes its list into the view when its response arrives, and
        // returns whether the status was 1.
        Observable.zip(apiService.queryPeriodList(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<LearnPeriodResult, Boolean>() {
                            @Override
                            public Boolean call(LearnPeriodResult result) {
                                if(result.getStatus() == 1){
                                    view.queryPeriodListSuccess(result.getGeteverytime());
                                    return true;
                                }else{
                                    return false;
                                }
                            }
                        })
                ,apiService.queryDateWeatherList(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<WeatherResultEntity, Boolean>() {

                            @Override
                            public Boolean call(WeatherResultEntity entity) {
                                if(entity.getStatus() == 1){
                                    view.queryDateWeatherSuccess(entity.getDateweather());
                                    return true;
                                }else{
                                    return false;
                                }
                            }
                        }),new Func2<Boolean, Boolean, Boolean>() {

                    @Override
                    public Boolean call(Boolean periodResult, Boolean weatherResult) {
                        // Both must be true. With period status 1 and date status 0 the result is
                        // false, so queryInitSuccess is skipped and only the period list has been
                        // filled.
                        return periodResult && weatherResult;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.d(TAG, "queryInitData error", e);
                    }
                }).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                }).subscribe(new Action1<Boolean>(){

                    @Override
                    public void call(Boolean aBoolean) {
                        if(aBoolean) {
                            view.queryInitSuccess();
                        }
                        Log.d(TAG,"call: queryInitData" + aBoolean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors whose message StringUtils.isErrorNetWork accepts trigger the
                        // view's generic error notice; any other error is only logged.
                        if(StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        Log.d(TAG,String.valueOf(e.getMessage()));
                    }
                });
    }

    @Override
    public void queryCoachList(String orderId, String dateTime, String startTime, String endTime) {
        apiService.queryCoachList(orderId,dateTime,startTime,endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.d(TAG, "queryCoachList error", e);
                    }
                }).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                }).subscribe(new Action1<VenuesCoachResult>() {
                    @Override
                    public void call(VenuesCoachResult result) {
                        // Status 1 hands the coach list to the view; any other status shows the
                        // server's msg.
                        if(result.getStatus() == 1){
                            view.queryCoachListSuccess(result.getVenuescoachvos());
                        }else{
                            view.showErrorNotify(result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if(StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                    }
                });
    }

    @Override
    public void doSubmit(Map<String, String> params) {
        apiService.submitLearnAppointment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.d(TAG, "doSubmit error", e);
                    }
                }).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The response is raw JSON text. getInt and getString throw JSONException
                        // when status or msg is missing; it is caught and printed, the view gets
                        // no callback, and the dialog is still dismissed.
                        try {
                            JSONObject obj = new JSONObject(s);
                            int status = obj.getInt("status");
                            String msg = obj.getString("msg");
                            // Example: status 0 shows msg through showErrorNotify, while status 1
                            // or -5 goes with msg to submitResult, which handles those two codes.
                            if(status != 1 && status != -5){
                                view.showErrorNotify(msg);
                            }else{
                                view.submitResult(status,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if(StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                    }
                });
    }


}
