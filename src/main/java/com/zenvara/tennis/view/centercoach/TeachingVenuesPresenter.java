/*
 * Carries out the venue screen's four network calls through ApiService and reports the results to
 * the view. Each method builds a subscriber and passes it, along with the API call, to
 * RxUtil.subscriber. A status of 1 counts as success and calls the matching view callback. Any
 * other status shows the server message, except in the available-venues lookup, which then does
 * nothing. Add, lookup and sign show a waiting dialog first and hide it in onCompleted, and sign
 * hides it in onError as well.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.CoachTeachingVenuesResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TeachingVenuesAvailableResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TeachingVenuesPresenter implements TeachingVenuesContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    ApiService apiService;
    TeachingVenuesContract.View mView;

    @Inject
    public TeachingVenuesPresenter(TeachingVenuesContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryTeachingVenues( String accessToken) {
        // the access token is masked in the logged request
        String url = "venues-coach!list" + "?accessToken=" + "***";
        // The url string is used only for this log line. The request itself goes through
        // apiService with the unmasked token.
        LogUtils.printInterface(this.getClass().getName(), url);
        // No waiting dialog is shown for this call, which runs on every resume and after each
        // successful add or sign-in.
        NetSilenceSubscriber<CoachTeachingVenuesResult> subscriber
                = new NetSilenceSubscriber<CoachTeachingVenuesResult>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onNext(CoachTeachingVenuesResult teachingVenuesResult) {
                // Status 1 passes the venue list to the view. Status 0, for example, shows
                // getMsg() instead and leaves the displayed list as it was.
                if (teachingVenuesResult.getStatus() == 1) {
                    mView.queryTeachingVenuesSuccess(teachingVenuesResult.getVenuesCoachSearchVos());
                } else {
                    mView.showErrorNotify(teachingVenuesResult.getMsg());
                }
            }
        };
        RxUtil.subscriber(apiService.queryTeachingVenues(accessToken), subscriber);
    }

    @Override
    public void queryTeachingAvailableVenues(String cityId) {
        // Paired with dismissWaitingDialog in this subscriber's onCompleted.
        mView.showWaitingDialog();
        // The city id is logged as is, while the token in the other requests is masked.
        String url = "venues!list" + "?query.cityId=" + cityId;
        LogUtils.printInterface(this.getClass().getName(), url);
        NetSilenceSubscriber<TeachingVenuesAvailableResult> subscriber
                = new NetSilenceSubscriber<TeachingVenuesAvailableResult>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
            @Override
            public void onNext(TeachingVenuesAvailableResult result) {
                // Any status other than 1 produces no callback and no message, so the choice
                // dialog never opens.
                if (result.getStatus() == 1) {
                    mView.queryTeachingAvailableVenuesSuccess(result.getVenuesListVo());
                }  
            }
        };
        RxUtil.subscriber(apiService.queryTeachingAvailableVenues(cityId), subscriber);
    }

    @Override
    public void addTeachingVenues( String accessToken, String venuesId) {
        mView.showWaitingDialog();
        // the access token is masked in the logged request
        String url = "user-apply!save" + "?accessToken=" + "***"
                + "&userApply.venues.id=" +venuesId;
        LogUtils.printInterface(this.getClass().getName(), url);
        // Uses NetSubscriber, where the two queries use NetSilenceSubscriber.
        NetSubscriber<Result> subscriber
                = new NetSubscriber<Result>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
            @Override
            public void onNext(Result result) {
                // On success the view shows a toast and reloads the list. Otherwise the server
                // message is shown.
                if (result.getStatus() == 1) {
                    mView.addTeachingVenuesSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        };
        RxUtil.subscriber(apiService.addTeachingVenues( accessToken, venuesId), subscriber);
    }

    @Override
    public void sign(String accessToken, String venuesId) {
        // This call writes no log line, unlike the other three.
        mView.showWaitingDialog();
        NetSubscriber<Result> subscriber
                = new NetSubscriber<Result>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

            // Hides the waiting dialog on failure too, after the parent's error handling has run.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.signSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        };
        // Sends the raw token and the venue id passed in by the activity through teachingDutySing.
        RxUtil.subscriber(apiService.teachingDutySing(accessToken, venuesId), subscriber);
    }
}
