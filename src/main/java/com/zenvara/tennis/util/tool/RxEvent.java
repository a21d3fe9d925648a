/*
 * Wraps RxBinding view events in RxJava 2 Observables with rate limiting, delivered on the Android
 * main thread. Clicks use throttleFirst: the first event passes and further ones within 300 ms are
 * dropped. Text and checked-state changes use debounce: a value is emitted only after 150 ms with
 * no newer one, so only the last value of a burst arrives.
 */
package com.zenvara.tennis.util.tool;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RxEvent {
    public static Observable<Object> clicks(View view) {

        // Taps at 0, 100 and 350 ms emit at 0 and 350 ms only.
        return RxView.clicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static <T extends Adapter> Observable<Integer> itemClicks(AdapterView<T> view) {

        return RxAdapterView.itemClicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CharSequence> textChanges(TextView view) {

        // debounce emits from a timer on the computation scheduler, so observeOn brings values
        // back to the main thread; subscribeOn keeps listener registration on the main thread,
        // which RxBinding requires.
        return RxTextView.textChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CharSequence> textChangesNoneDeBounce(TextView view) {

        // No delay: every change, including the text present at subscription, is emitted at once.
        return RxTextView.textChanges(view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Boolean> checkedChanges(CompoundButton view) {

        // Toggling on and then off within 150 ms emits only the final state.
        return RxCompoundButton.checkedChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Integer> checkedChanges(RadioGroup view) {

        return RxRadioGroup.checkedChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Boolean> checkedChanges2(CompoundButton view) {

        return RxCompoundButton.checkedChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

}
