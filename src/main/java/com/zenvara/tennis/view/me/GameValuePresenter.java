/*
 * Fetches the game-value summary for a token through the injected ApiService and reports to the
 * view. A waiting dialog is shown before the request and dismissed on completion or error. An
 * answer with status 1 goes to queryGameValueFirstSuccess. Any other status shows the server
 * message and then calls queryGameValueFirstFaild.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class GameValuePresenter implements GameValueContract.Presenter {

    /**
     * Field-injected after the constructor has run, so it is still null inside the constructor.
     */
    @Inject
    ApiService apiService;

    GameValueContract.View mView;

    @Inject
    public GameValuePresenter(GameValueContract.View view) {
        this.mView = view;
    }

    @Override
    public void queryGameValueFirst(String token) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.queryMatchValueView(token),
                new NetSilenceSubscriber<GameValueFirstResult>(mView) {
                    @Override
                    public void onNext(GameValueFirstResult bean) {
                        if (bean.getStatus() == 1) {
                            mView.queryGameValueFirstSuccess(bean);
                        } else {
                            mView.showErrorNotify(bean.getMsg());
                            mView.queryGameValueFirstFaild();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The dialog is dismissed after the base handler runs, here and in
                        // onError, so it closes whether the request completes or fails.
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }
                });

    }
}
