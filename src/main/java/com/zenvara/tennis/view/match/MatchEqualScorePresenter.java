/*
 * Loads one page of equal-score matches for a city and hands the outcome to the contract's View.
 * The request goes through RxUtil.subscriber with a NetSilenceSubscriber bound to the view. A
 * status of 1 delivers the list, the requested page and the total page count. Any other status
 * shows the server's message. An Action0 that calls queryFinish on the view is passed as the
 * finishing action.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchEqualScoreResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

import rx.functions.Action0;

public class MatchEqualScorePresenter implements MatchEqualScoreContract.Presenter {

    @Inject
    ApiService apiService;

    MatchEqualScoreContract.View mView;

    @Inject
    public MatchEqualScorePresenter(MatchEqualScoreContract.View view) {
        mView = view;
    }

    @Override
    public void queryMatchList(final String cityCode, final int page) {
        LogUtils.printInterface(getClass().getName(), "match!search?query.cityId=" + cityCode + "&query.begin=" + page);
        RxUtil.subscriber(NetWork.getApi().queryMatchEqualScoreList(cityCode, page),
                new NetSilenceSubscriber<MatchEqualScoreResult>(mView) {
                    @Override
                    public void onNext(MatchEqualScoreResult matchEqualScoreResult) {
                        // Only status 1 counts as success. The requested page is passed back
                        // unchanged so the view knows which page the list belongs to.
                        if (matchEqualScoreResult.getStatus() == 1) {
                            mView.queryMatchListSuccess(matchEqualScoreResult.getMatchSearchVos(),
                                    page, matchEqualScoreResult.getTotalPage());
                        }else {
                            mView.showErrorNotify(matchEqualScoreResult.getMsg());
                        }
                    }
                }
                , new Action0() {
                    @Override
                    public void call() {
                        // Handed to RxUtil.subscriber as the finishing action, separate from the
                        // success and error paths above.
                        mView.queryFinish();
                    }
                });
    }

}
