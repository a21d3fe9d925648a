/*
 * Supplies a coach's management screen with top-view data, the coach's venue list, and a sign-in
 * action for a duty. The two loads use plain Subscribers and treat a null bean, a status other
 * than "1" or a request error the same way, by showing the generic error. Sign-in goes through
 * RxUtil and NetSubscriber, shows the server's message when the status is not 1, and closes the
 * waiting dialog on completion or error.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean;
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean;
import com.zenvara.tennis.coach.interator.CoachMarageCenterInteraror;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachMarageCenterPressener implements CoachMarageCenterInteraror.Pressener {
    CoachMarageCenterInteraror.View view;

    public CoachMarageCenterPressener(CoachMarageCenterInteraror.View view) {
        this.view = view;
    }



    @Override
    public void getTopView(String accessToken) {
        LogUtils.printInterface(this.getClass().getName(), "venues-coach!coachTopView?accessToken=" + accessToken);

        // The request runs on an IO thread, and the reply is handled on the main thread.
        NetWork.getApi().getCoachMarageTopView(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CoachMarageTopViewBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error shows the generic notice with no message text.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(CoachMarageTopViewBean coachMarageTopViewBean) {

                        // A null bean and a status other than "1" both lead to the generic error;
                        // otherwise only the top-view payload reaches the view.
                        if (coachMarageTopViewBean == null || !coachMarageTopViewBean.getStatus().equals("1")) {
                            view.showErrorNotify();
                        } else {
                            view.getTopViewSuccess(coachMarageTopViewBean.getCoachtopviewvo());
                        }

                    }
                });
    }

    @Override
    public void getVenues(String accessToken) {
        LogUtils.printInterface(this.getClass().getName(), "venues-coach!list?accessToken=" + accessToken);
        // This load opens the dialog, and both completion and error close it.
        view.showWaitingDialog();

        NetWork.getApi().getCoachMarageVenues(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CoachMarageVenuesBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(CoachMarageVenuesBean bean) {
                        // Same rule as the top view: a null bean or a status other than "1" shows
                        // the generic error.
                        if (bean == null || !bean.getStatus().equals("1")) {
                            view.showErrorNotify();
                        } else {
                            view.getVenuesSuccess(bean.getCoachVenuesSearchVos());
                        }

                    }
                });

    }

    @Override
    public void sigin(String accessToken, String dutyId) {
        // The dialog opens before the request; the overrides below close it after calling
        // NetSubscriber's own handling.
        view.showWaitingDialog();


        RxUtil.subscriber(NetWork.getApi().teachingDutySing(accessToken, dutyId), new NetSubscriber<Result>(view) {


            @Override
            public void onNext(Result o) {
                // Status 1 reports that the sign-in succeeded; any other status shows the server's
                // message.
                if (o.getStatus() == 1) {
                    view.siginSuccess();
                } else {
                    view.showErrorNotify( o.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // super runs before the dialog closes so that NetSubscriber's completion handling
                // still happens.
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
