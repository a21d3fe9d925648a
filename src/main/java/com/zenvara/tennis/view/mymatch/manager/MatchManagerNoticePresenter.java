/*
 * Turns the notice tab's requests into ApiService calls subscribed through RxUtil. It routes each
 * reply to the view: status 1 calls the matching success callback, and any other status shows the
 * server message through showErrorNotify. The two queries use NetSilenceSubscriber and show no
 * waiting dialog. Starting a match and cancelling participation show a waiting dialog and dismiss
 * it again on the paths listed below.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchNoticeResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerNoticePresenter implements MatchManagerNoticeContract.Presenter {
    /**
     * Filled by field injection after the constructor returns, so the constructor must not make
     * any request.
     */
    @Inject
    ApiService apiService;
    MatchManagerNoticeContract.View mView;

    @Inject
    public MatchManagerNoticePresenter(MatchManagerNoticeContract.View view) {
        mView = view;
    }


    @Override
    public void queryNotice(String matchId) {
        // Sends an empty string as the second argument, whereas the activity's notice presenter
        // sends the user token there.
        RxUtil.subscriber(apiService.queryMatchNotice(matchId, ""), new NetSilenceSubscriber<MatchNoticeResult>(mView) {
            @Override
            public void onNext(MatchNoticeResult t) {
                if (t.getStatus() == 1) {
                    mView.queryNoticeSuccess(t.getMatchvo());
                } else {
                    mView.showErrorNotify(t.getMsg());
                }
            }
        });
    }

    @Override
    public void queryMatchCardInfo(String matchId) {
        RxUtil.subscriber(apiService.queryMatchCardInfo(matchId), new NetSilenceSubscriber<MatchCarinInfoResult>(mView) {
            @Override
            public void onNext(MatchCarinInfoResult t) {
                if (t.getStatus() == 1) {
                    mView.queryMatchCardInfoSuccess(t.getMatchtopvo());
                } else {
                    mView.showErrorNotify(t.getMsg());
                }
            }
        });
    }

    @Override
    public void startMatch(String matchId, String userId) {
        mView.showWaitingDialog();
        // The dialog opened above is dismissed in onCompleted or onError, never in onNext.
        RxUtil.subscriber(apiService.startMatch(matchId, userId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result t) {
                if (t.getStatus() == 1) {
                    mView.startMatchSuccess();
                } else {
                    mView.showErrorNotify(t.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // Dismissed before the base completion handling runs.
                mView.dismissWaitingDialog();
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                super.onError(e);
            }
        });
    }

    @Override
    public void cacelParticipation(String matchId, String userId) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.cancelMatchOrder(matchId, userId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result t) {
                // Here the dialog is dismissed as soon as a reply arrives, whatever its status,
                // because this subscriber has no onCompleted override.
                mView.dismissWaitingDialog();
                if (t.getStatus() == 1) {
                    mView.cacelParticipationSuccess();
                } else {
                    mView.showErrorNotify(t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed first, then the base subscriber's own error handling runs.
                mView.dismissWaitingDialog();
                super.onError(e);
            }
        });
    }
}
