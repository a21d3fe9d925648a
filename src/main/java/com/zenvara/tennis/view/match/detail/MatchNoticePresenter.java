/*
 * Fetches a match's notice and its header card info and passes each to the view. Both methods
 * follow one pattern: subscribe through RxUtil with a NetSilenceSubscriber tied to the view,
 * forward the payload when the status is 1, and otherwise show the server's msg through
 * showErrorNotify.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchNoticeResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchNoticePresenter implements MatchNoticeContract.Presenter {

    MatchNoticeContract.View mView;
    @Inject
    ApiService apiService;

    @Inject
    public MatchNoticePresenter(MatchNoticeContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void queryNotice(String matchId,String token) {

        // The token may be "" when the user has none, because the fragment substitutes an empty
        // string before calling here.
        RxUtil.subscriber(NetWork.getApi().queryMatchNotice(matchId,token), new NetSilenceSubscriber<MatchNoticeResult>(mView) {

            @Override
            public void onNext(MatchNoticeResult result) {
                if (result.getStatus() == 1) {
                    mView.queryNoticeSuccess(result.getMatchvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });

    }

    @Override
    public void queryMatchCardInfo(String matchId) {
        RxUtil.subscriber(NetWork.getApi().queryMatchCardInfo(matchId), new NetSilenceSubscriber<MatchCarinInfoResult>(mView) {

            @Override
            public void onNext(MatchCarinInfoResult result) {
                if (result.getStatus() == 1) {
                    // The forwarded object carries the imgType, img and state that the fragment's
                    // card rendering switches on and displays.
                    mView.queryMatchCardInfoSuccess(result.getMatchtopvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

}
