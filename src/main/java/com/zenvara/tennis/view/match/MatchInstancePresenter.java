/*
 * Sends the match proposal form to the server and reports the outcome to the view. submitMatch
 * shows a waiting dialog and subscribes to apiService.submitMatch through a NetSubscriber bound to
 * the view. Status 1 calls submitMatchSuccess, and any other status shows the server's message.
 * The dialog is dismissed on both error and completion. apiService is injected after construction,
 * so submitMatch must not run before injection.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class MatchInstancePresenter implements MatchInstanceContract.Presenter {
    @Inject
    ApiService apiService;
    MatchInstanceContract.View mView;

    @Inject
    public MatchInstancePresenter(MatchInstanceContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submitMatch(Map<String, String> params) {
        LogUtils.printInterface(getClass().getName(), "match-apply!save" + StringUtils.splicinginterface(params));
        // Shown before subscribing. onError and onCompleted both dismiss it, so it closes
        // whichever way the stream ends.
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.submitMatch(params), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.submitMatchSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first. The generic notice is added only when
                // StringUtils.isErrorNetWork recognises the message as a network failure.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    mView.showErrorNotify();
                }
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }
}
