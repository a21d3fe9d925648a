/*
 * Presenter for the player-selection screen: it fetches a match's teams and its card info through
 * ApiService and passes each result to the matching view callback. Both requests go through RxUtil
 * with a NetSilenceSubscriber bound to mView. Status 1 counts as success, and any other status
 * sends its message to showErrorNotify. apiService is set by field injection after construction,
 * so calls made before injection cannot reach the service.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchResultResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchSelectPlayerPresenter implements MatchSelectPlayerContract.Presenter {
    MatchSelectPlayerContract.View mView;

    @Inject
    ApiService apiService;


    @Inject
    public MatchSelectPlayerPresenter(MatchSelectPlayerContract.View mView) {

        this.mView = mView;
    }

    @Override
    public void queryPlayers(String matchId) {
        // The team list comes from the match-result endpoint. Its getMatchteamresultvos() list is
        // what the activity turns into selectable rows.
        RxUtil.subscriber(apiService.queryMatchResult(matchId), new NetSilenceSubscriber<MatchResultResult>(mView) {
            @Override
            public void onNext(MatchResultResult result) {
                if (result.getStatus() == 1) {
                    mView.queryPlayersSuccess(result.getMatchteamresultvos());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void queryMatchCardInfo(String matchId) {
        RxUtil.subscriber(apiService.queryMatchCardInfo(matchId),
                new NetSilenceSubscriber<MatchCarinInfoResult>(mView) {
                    @Override
                    public void onNext(MatchCarinInfoResult result) {
                        if (result.getStatus() == 1) {
                            // Only getMatchtopvo() is forwarded, and the activity reads just its
                            // title.
                            mView.queryMatchCardInfoSuccess(result.getMatchtopvo());
                        } else {
                            mView.showErrorNotify(result.getMsg());
                        }
                    }
                });
    }
}
