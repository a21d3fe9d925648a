/*
 * Fetches the hub counts. queryCoachCenterInfo subscribes to the ApiService call through RxUtil
 * with a NetSilenceSubscriber bound to mView. onNext passes getVenuescoachcentervo() to the view
 * when the status is 1.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.CoachCenterResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

/**
 * @描述: 教练管理中心
 */

public class CoachCenterPresenter implements CoachCenterContract.Presenter {
    CoachCenterContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public CoachCenterPresenter(CoachCenterContract.View view) {
        mView = view;
    }

    @Override
    public void queryCoachCenterInfo(String token) {
        RxUtil.subscriber(apiService.queryCoachCenterInfo(token), new NetSilenceSubscriber<CoachCenterResult>(mView) {
            @Override
            public void onNext(CoachCenterResult data) {
                // Any other status is ignored here, so the badges keep their previous state.
                if(data.getStatus()==1){
                    mView.queryCoachCenterSuccess(data.getVenuescoachcentervo());
                }
            }
        });
    }
}
