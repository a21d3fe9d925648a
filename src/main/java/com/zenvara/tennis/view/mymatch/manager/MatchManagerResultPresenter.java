/*
 * Runs the two network queries behind the result screen and routes each reply to the view. Both
 * calls go through RxUtil.subscriber with a NetSilenceSubscriber tied to the view, and a status of
 * 1 counts as success. apiService must be injected after construction, before either query runs.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchResultResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerResultPresenter implements MatchManagerResultContract.Presenter {

    @Inject
    ApiService apiService;

    MatchManagerResultContract.View mView;

    @Inject
    public MatchManagerResultPresenter(MatchManagerResultContract.View view) {
        this.mView = view;
    }

    @Override
    public void queryMatchCardInfo(String matchId) {
        RxUtil.subscriber(apiService.queryMatchCardInfo(matchId), new NetSilenceSubscriber<MatchCarinInfoResult>(mView) {
            @Override
            public void onNext(MatchCarinInfoResult result) {
                if (result.getStatus() == 1) {
                    mView.queryMatchCardInfoSuccess(result.getMatchtopvo());
                } else {
                    // A failed card info reply only switches the view to its no-data state and
                    // shows no message.
                    mView.noData();
                }
            }
        });

    }

    @Override
    public void queryMatchResult(String matchId) {
        RxUtil.subscriber(apiService.queryMatchResult(matchId), new NetSilenceSubscriber<MatchResultResult>(mView) {
            @Override
            public void onNext(MatchResultResult result) {
                if (result.getStatus() == 1) {
                    mView.queryMatchResultSuccess(result.getMatchteamresultvos());
                } else {
                    // A failed result reply shows the server's message and does not clear the
                    // list.
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });

    }
}
