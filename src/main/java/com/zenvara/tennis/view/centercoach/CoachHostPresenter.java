/*
 * Fetches a coach profile for CoachHostActivity, either by token or by coach id, and reports the
 * result back to the view. Both queries subscribe through RxUtil with a NetSilenceSubscriber bound
 * to the view, and both follow the same rule. Status 1 passes the Coachpersonalvo to
 * queryCoachHostInfoSuccess, and any other status shows the response message through
 * showErrorNotify. apiService is injected into the field after construction, so it cannot be used
 * inside the constructor.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.CoachHostBaseInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class CoachHostPresenter implements CoachHostContract.Presenter {

    CoachHostContract.View mView;
    @Inject
    ApiService apiService;

    @Inject
    public CoachHostPresenter(CoachHostContract.View view) {
        this.mView = view;

    }

    @Override
    public void queryCoachHostInfo(String token) {
        RxUtil.subscriber(apiService.queryCoachHostBase(token), new NetSilenceSubscriber<CoachHostBaseInfoResult>(mView) {
            @Override
            public void onNext(CoachHostBaseInfoResult baseInfoResult) {
                if (baseInfoResult.getStatus() == 1) {
                    mView.queryCoachHostInfoSuccess(baseInfoResult.getCoachpersonalvo());
                } else {
                    mView.showErrorNotify(baseInfoResult.getMsg());
                }
            }
        });
    }

    @Override
    public void queryCoachDetailInfo(String id) {
        // Logs the request path before sending it; for id "7" the logged path ends in
        // coachPersonalViewById?id=7.
        LogUtils.printInterface(getClass().getName(), "venues-coach!coachPersonalViewById?id="+id);
        RxUtil.subscriber(apiService.queryVenueCoachHostBase(id), new NetSilenceSubscriber<CoachHostBaseInfoResult>(mView) {
            @Override
            public void onNext(CoachHostBaseInfoResult baseInfoResult) {
                if (baseInfoResult.getStatus() == 1) {
                    mView.queryCoachHostInfoSuccess(baseInfoResult.getCoachpersonalvo());
                } else {
                    mView.showErrorNotify(baseInfoResult.getMsg());
                }
            }
        });
    }

}
