/*
 * Base subscriber whose subclasses must implement both an onNext(Result) overload and the
 * inherited abstract onNext(T).
 */
package com.zenvara.tennis.http;

import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public abstract class NetSubscriber<T> extends BaseSubscriber<T> {

    private static final String TAG = NetSubscriber.class.getSimpleName();

    public NetSubscriber(SubmitView view){
        super(view);
    }

    public abstract void onNext(Result result);

}
