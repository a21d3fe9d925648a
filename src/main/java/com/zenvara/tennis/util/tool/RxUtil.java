/*
 * Thread-switching helpers for RxJava 1 on Android. `subscriber` runs the upstream work on the io
 * scheduler and delivers results to the subscriber on the main thread, with an optional hook on
 * completion. `countdown` emits the remaining seconds on the main thread.
 */
package com.zenvara.tennis.util.tool;

import com.zenvara.tennis.http.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtil {


    /**
     * 将观察者 Observable 与 网络订阅者 Subscriber 绑定
     */
    public static <T> void subscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // Passes a null finish action, so no completion hook is attached.
        subscriber(observable, subscriber, null);
    }

    public static <T> void subscriber(Observable<T> observable, BaseSubscriber<T> subscriber, Action0 finishAction) {
        Observable<T> tObservable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        if (finishAction != null) {
            // Added after `observeOn`, so the action runs on the main thread, and only on normal
            // completion, not on error.
            tObservable = tObservable.doOnCompleted(finishAction);
        }

        tObservable.subscribe(subscriber);

    }

    public static Observable<Integer> countdown(int time) {
        // A negative time is clamped to 0, which gives a single emission of 0 and then completion.
        if (time < 0) time = 0;

        final int countTime = time;
        // The first tick comes at once and then one per second. `take(time + 1)` stops after tick
        // `time`; for time 3 the values are 3, 2, 1, 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(time + 1);
    }


}
