/*
 * Tie an RxJava request to a SubmitView so that completion and errors both close the waiting
 * dialog. An error whose message contains "Failed to connect" also calls showErrorNotify.
 * Subclasses provide onNext.
 */
package com.zenvara.tennis.http;

import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = BaseSubscriber.class.getSimpleName();
    protected SubmitView submitView;

    public BaseSubscriber(SubmitView view){
        super();
        submitView = view;
    }

    @Override
    public void onCompleted() {
        submitView.dismissWaitingDialog();
    }

    @Override
    public void onError(Throwable e) {


        // An empty message makes isErrorNetWork false, so no notification appears, but the error
        // is still logged and the dialog still dismissed.
        if (StringUtils.isErrorNetWork(e.getMessage())){
           submitView.showErrorNotify();
        }

        LogUtils.e(this.getClass().getName(), e.getMessage());
        submitView.dismissWaitingDialog();
    }

    @Override
    public abstract void onNext(T result);
}
