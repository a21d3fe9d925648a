/*
 * Fetches venue info through the injected ApiService and routes the result to the view. A status
 * of 1 delivers the venues object; any other status shows the returned message.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.TVTodayInfoResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TVTodayPresenter implements TVTodayContract.Presenter {
    TVTodayContract.View mView;
    /**
     * Set by field injection after the constructor returns, so it must not be used inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    public TVTodayPresenter(TVTodayContract.View view) {
        mView = view;
    }

    @Override
    public void query(String token, String id) {
        RxUtil.subscriber(apiService.queryTVTodayInfo(token, id), new NetSilenceSubscriber<TVTodayInfoResult>(mView) {
            @Override
            public void onNext(TVTodayInfoResult tvTodayInfoResult) {
                // For example, a status of 0 sends getMsg() to showErrorNotify and never calls
                // queryInfoSuccess.
                if (tvTodayInfoResult.getStatus() == 1) {
                    TVTodayPresenter.this.mView.queryInfoSuccess(tvTodayInfoResult.getTodayvenuesvo());
                } else {
                    TVTodayPresenter.this.mView.showErrorNotify(tvTodayInfoResult.getMsg());
                }
            }
        });
    }
}
