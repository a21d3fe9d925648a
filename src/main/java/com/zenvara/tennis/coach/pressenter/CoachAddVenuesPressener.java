/*
 * Searches venues by name and lets a coach ask to teach at one venue. The search reports every
 * failure by passing null to getListSuccess instead of making an error call, so the view must
 * handle a null list. The teaching request opens a waiting dialog, closes it on completion or
 * error, and shows the server's message when the status is not 1.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;
import com.zenvara.tennis.coach.interator.CoachAddVenuesInterator;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachAddVenuesPressener implements CoachAddVenuesInterator.Pressener {
    CoachAddVenuesInterator.View view;

    public CoachAddVenuesPressener(CoachAddVenuesInterator.View view) {
        this.view = view;
    }

    @Override
    public void getList(String name) {
        LogUtils.printInterface(this.getClass().getName(), "venues!list?query.name=" + name);
        // A plain rx Subscriber handles the reply, so every outcome is handled only in the
        // callbacks below.
        NetWork.getApi().getCoachVenuesList(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CoachAddVenueBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error is reported as a null list, the same way as a bad
                        // status.
                        view.dismissWaitingDialog();
                        view.getListSuccess(null);
                    }

                    @Override
                    public void onNext(CoachAddVenueBean coachAddVenueBean) {

                        // A null bean or any status other than "1" gives null; otherwise the venue
                        // list is passed on.
                        if (coachAddVenueBean == null || !coachAddVenueBean.getStatus().equals("1")) {
                            view.getListSuccess(null);
                        } else {
                            view.getListSuccess(coachAddVenueBean.getVenuesListVo());
                        }

                    }
                });
    }

    @Override
    public void addt(String accessToken, String venuesId) {
        // The access token is masked in the log, but the venue id is shown.
        LogUtils.printInterface(this.getClass().getName(), "user-apply!save?accessToken=***&userApply.venues.id=" + venuesId);
        view.showWaitingDialog();

        // The overrides below call NetSubscriber's handling first and then close the dialog.
        RxUtil.subscriber(NetWork.getApi().addTeachingVenues(accessToken, venuesId), new NetSubscriber<Result>(view) {


            @Override
            public void onNext(Result o) {
                // Status 1 confirms the request; any other status shows the server's message.
                if (o.getStatus() == 1) {
                    view.addSuccess();
                } else {
                    view.showErrorNotify( o.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }
}
