/*
 * Presenter for the court-booking screen. It loads a venue's weather by date and its bookable skus
 * for a chosen date, and it sends two order actions, replayNoCourt and doConfirmCourt. Each method
 * opens the waiting dialog first, and its callbacks close it. The two queries use
 * NetSilenceSubscriber and the two actions use NetSubscriber. An action that returns a non-success
 * status shows the server's msg.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.coach.interator.TVBBNewInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TVBBNewPresenter implements TVBBNewInterator.Presenter {

    TVBBNewInterator.View mView;

    @Inject
    public TVBBNewPresenter(TVBBNewInterator.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryDateWeather(String venuesId) {
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().queryDateWeather(venuesId), new NetSilenceSubscriber<WeatherResultEntity>(mView) {
            @Override
            public void onNext(WeatherResultEntity result) {
                // The dialog closes before the status check, so it also closes when the status is
                // not 1, and in that case no success method is called.
                mView.dismissWaitingDialog();
                if (result.getStatus() == 1) {
                    mView.queryDateWeatherSuccess(result.getDateweather());
                }
            }
        });
    }

    @Override
    public void querySkuByDate(String venuesId, String date) {
        mView.showWaitingDialog();
        // With venuesId "12", the logged text begins "sku!getSkuByDate?id=12&datetime=" and ends
        // with the date exactly as given.
        LogUtils.printInterface(getClass().getName(), "sku!getSkuByDate?id=" + venuesId + "&datetime=" + date);
        RxUtil.subscriber(NetWork.getApi().queryVenuesSkuByDate(venuesId, date), new NetSilenceSubscriber<TVBBSkuBean>(mView) {
            @Override
            public void onNext(TVBBSkuBean bean) {
                mView.dismissWaitingDialog();
                // The sku status is a String and must equal "1", while the weather and order
                // results compare an int with 1.
                if (bean.getStatus().equals("1")) {
                    mView.querySkuByDateSuccess(bean.getSkulistvos());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closes the dialog on failure, because onNext, which closes it on success, is
                // never reached.
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void replayNoCourt(String venueId, String bookingOrderId) {
        mView.showWaitingDialog();
        // Here the dialog is closed in onError and onCompleted rather than in onNext, so it stays
        // open until the stream ends one way or the other.
        RxUtil.subscriber(NetWork.getApi().skuReplayNoCourt(venueId, bookingOrderId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.replayNoCourtSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void doConfirmCourt(String venueId, String bookingOrderId, String orderNO) {
        mView.showWaitingDialog();
        // Closes the dialog the same way as replayNoCourt, and sends the order number along with
        // the venue and booking ids.
        RxUtil.subscriber(NetWork.getApi().skuConfirmCourt(venueId, bookingOrderId, orderNO), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.doConfirmCourtSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }
}
