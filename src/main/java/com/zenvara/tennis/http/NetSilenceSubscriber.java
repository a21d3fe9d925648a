/*
 * Adds a second dismissWaitingDialog() after BaseSubscriber's onError and onCompleted handling.
 * Since mView is the same SubmitView as the inherited submitView, each path dismisses the dialog
 * twice.
 */
package com.zenvara.tennis.http;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public abstract class NetSilenceSubscriber<T> extends BaseSubscriber<T> {

    private static final String TAG = NetSilenceSubscriber.class.getSimpleName();
    SubmitView mView;

    public NetSilenceSubscriber(SubmitView view) {
        super(view);
        mView=view;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mView.dismissWaitingDialog();
    }
    @Override
    public void onCompleted() {
        super.onCompleted();
        mView.dismissWaitingDialog();
    }
}
