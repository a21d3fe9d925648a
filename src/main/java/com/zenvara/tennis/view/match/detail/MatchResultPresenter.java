/*
 * Requests a match's card info and team results through ApiService and passes each outcome to the
 * view. Both queries subscribe through RxUtil with a NetSilenceSubscriber bound to the view, and
 * only a response status of 1 reaches the view's success callbacks.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchResultResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchResultPresenter implements MatchResultContract.Presenter {

    MatchResultContract.View mView;

    /**
     * Filled by member injection after the constructor returns, so it is still null during
     * construction and must be set before either query runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MatchResultPresenter(MatchResultContract.View view) {
        mView = view;
    }


    @Override
    public void queryMatchCardInfo(String matchId) {
        RxUtil.subscriber(apiService.queryMatchCardInfo(matchId), new NetSilenceSubscriber<MatchCarinInfoResult>(mView) {

            @Override
            public void onNext(MatchCarinInfoResult result) {
                if (result.getStatus() == 1) {
                    mView.queryMatchCardInfoSuccess(result.getMatchtopvo());
                } else {
                    // Any other status, such as 0, shows the response message and leaves the
                    // view's content as it was.
                    mView.showErrorNotify(result.getMsg());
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
                    // The same status rule applies here: anything but 1 shows the response message
                    // instead of updating the list.
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
