/*
 * Fetches coach detail data for the teaching-info view and routes the outcome back to it. Both
 * queries hand an ApiService observable and a silent subscriber bound to the view to
 * RxUtil.subscriber. A status of 1 passes the coachvo to CoachHostTeachingInfoResult, and any
 * other status shows the server message through showErrorNotify. apiService is set by field
 * injection after construction, so neither query may run before injection is complete.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.CoachHostTeachingInfoResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class CoachHostTeachingInfoPresenter implements CoachHostTeachingInfoContract.Presenter {

    @Inject
    ApiService apiService;

    CoachHostTeachingInfoContract.View mView;


    @Inject
    public CoachHostTeachingInfoPresenter(CoachHostTeachingInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryCoachDetailInfo(String coachId) {
        // The fragment calls this one with the login token when no other coach id is set.
        RxUtil.subscriber(apiService.queryCoachDetailInfo(coachId), new NetSilenceSubscriber<CoachHostTeachingInfoResult>(mView) {
            @Override
            public void onNext(CoachHostTeachingInfoResult coachInfoData) {
                if (coachInfoData.getStatus() == 1) {
                    CoachHostTeachingInfoPresenter.this.mView.CoachHostTeachingInfoResult(coachInfoData.getCoachvo());
                } else {
                    CoachHostTeachingInfoPresenter.this.mView.showErrorNotify(coachInfoData.getMsg());
                }
            }
        });
    }

    @Override
    public void queryVenueCoachDetailInfo(String coachId) {
        // Same status handling as queryCoachDetailInfo; only the endpoint differs.
        RxUtil.subscriber(apiService.queryVenueCoachDetailInfo(coachId), new NetSilenceSubscriber<CoachHostTeachingInfoResult>(mView) {
            @Override
            public void onNext(CoachHostTeachingInfoResult coachInfoData) {
                if (coachInfoData.getStatus() == 1) {
                    CoachHostTeachingInfoPresenter.this.mView.CoachHostTeachingInfoResult(coachInfoData.getCoachvo());
                } else {
                    CoachHostTeachingInfoPresenter.this.mView.showErrorNotify(coachInfoData.getMsg());
                }
            }
        });
    }
}
