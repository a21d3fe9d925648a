/*
 * Backs a booking screen in steps keyed by an invitation id: weather for the invitation's dates,
 * the time slots of a chosen date, the coaches available in a chosen time span, and then the
 * booking itself. Each step opens the waiting dialog, sends one request through RxUtil.subscriber
 * with a NetSilenceSubscriber, and hands the decoded payload to the view. The presenter does not
 * chain the steps; the later ones take the date and times as arguments from the view. getData,
 * getTimes and getCoach close the dialog in both onCompleted and onError.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.YuYueCoachBean;
import com.zenvara.tennis.coach.bean.YuYueTimeInfaceTineBean;
import com.zenvara.tennis.coach.interator.YuYueShangKeInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import org.json.JSONObject;

public class YuYueShangKePressener implements YuYueShangKeInterator.Pressener {

    YuYueShangKeInterator.View view;

    public YuYueShangKePressener(YuYueShangKeInterator.View view) {
        this.view = view;
    }

    @Override
    public void getData(String invitationId) {
        // The invitation id is logged as is; none of these requests carry an access token.
        LogUtils.printInterface(getClass().getName(), "weather!getDateWeatherByInvite?id=" + invitationId);
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().getYuYueShangWeater(invitationId), new NetSilenceSubscriber<WeatherResultEntity>(view) {
            @Override
            public void onNext(WeatherResultEntity weatherResultEntity) {
                // There is no status check here, so the date weather is passed on whatever the
                // response's status is.
                view.getDataSuccess(weatherResultEntity.getDateweather());
            }

            @Override
            public void onCompleted() {
                // super.onCompleted runs before the dialog is dismissed; onError below uses the
                // same order.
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

    @Override
    public void getTimes(String invitationId, String dateTime) {
        LogUtils.printInterface(getClass().getName(), "invite-order!getTimes?id=" + invitationId + "&dateTime=" + dateTime);

        view.showWaitingDialog();

        RxUtil.subscriber(NetWork.getApi().getYuYueShangTimes(invitationId, dateTime), new NetSilenceSubscriber<YuYueTimeInfaceTineBean>(view) {
            @Override
            public void onNext(YuYueTimeInfaceTineBean yuYueTimeInfaceTineBean) {
                // Status is a String here and is compared with "1". Any other value is ignored
                // without an error notice, and the dialog still closes in onCompleted.
                if (yuYueTimeInfaceTineBean.getStatus().equals("1")) {
                    view.getTimesSuccess(yuYueTimeInfaceTineBean.getGeteverytime());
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

    @Override
    public void getCoach(String invitationId, String dateTime, String startDate, String endDate) {
        LogUtils.printInterface(getClass().getName(), "invite-order!getCoach?id=" + invitationId + "&dateTime=" + dateTime +
                "&startTime=" + startDate + "&endTime=" + endDate);
        view.showWaitingDialog();
        // The start and end times go to the API in the same order they are logged, after the
        // invitation id and date.
        RxUtil.subscriber(NetWork.getApi().getYuYueShangCoach(invitationId, dateTime, startDate, endDate),
                new NetSilenceSubscriber<YuYueCoachBean>(view) {
                    @Override
                    public void onNext(YuYueCoachBean yuYueCoachBean) {
                        // Unlike getTimes, a status other than "1" shows the server's msg to the
                        // user.
                        if (yuYueCoachBean.getStatus().equals("1")) {
                            view.getCoachSuccess(yuYueCoachBean.getVenuescoachvos());
                        } else {
                            view.showErrorNotify(yuYueCoachBean.getMsg());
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

    @Override
    public void commit(String invitationId, String dateTime, String startTime, String endTime, String venueId, String coachmanId) {
        view.showWaitingDialog();
        // Only the path is logged; none of the booking parameters appear.
        LogUtils.printInterface(getClass().getName(), "course-record!save?");
        // The response is read as a raw JSONObject. onNext logs it and calls commitSuccess without
        // checking any status field.
        RxUtil.subscriber(NetWork.getApi().commitYuYueShangCommit(invitationId, dateTime, startTime, endTime, venueId, coachmanId),
                new NetSilenceSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        LogUtils.e(getClass().getName(),jsonObject.toString());
                        view.commitSuccess();
                    }

                    // Unlike the other three methods, completion here calls only super and does
                    // not dismiss the dialog.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissWaitingDialog();
                    }
                });

    }
}
