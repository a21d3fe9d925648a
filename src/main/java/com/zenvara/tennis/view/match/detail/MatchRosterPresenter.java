/*
 * Requests a match's sign-up roster through ApiService after logging the endpoint path. It passes
 * the roster to the view when the response status is 1, and the response message otherwise. The
 * subscription runs through RxUtil with a NetSilenceSubscriber bound to the view.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchRosterResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchRosterPresenter implements MatchRosterContract.Presenter {
    MatchRosterContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public MatchRosterPresenter(MatchRosterContract.View view) {
        mView = view;
    }


    @Override
    public void queryRoster(String matchId) {
        // Logs only the path and match id, e.g. match-team!list?query.matchId=42, not the full
        // request.
        LogUtils.printInterface(getClass().getName(), "match-team!list?query.matchId=" + matchId);

        RxUtil.subscriber(apiService.queryMatchRoster(matchId), new NetSilenceSubscriber<MatchRosterResult>(mView) {

            @Override
            public void onNext(MatchRosterResult result) {
                if (result.getStatus() == 1) {
                    mView.queryRosterSuccess(result.getMatchteamsearchvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
