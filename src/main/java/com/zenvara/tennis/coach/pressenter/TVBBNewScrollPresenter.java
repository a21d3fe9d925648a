/*
 * Presenter for the scrolling variant of the court-booking screen. It has the same weather and
 * sku-by-date queries as TVBBNewPresenter and doConfirmCourt, but no replayNoCourt. Each method
 * opens the waiting dialog. The queries use NetSilenceSubscriber, and the confirm action uses
 * NetSubscriber and shows the server's msg on a non-success status.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.coach.interator.TVBBNewAcrollInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TVBBNewScrollPresenter implements TVBBNewAcrollInterator.Presenter {

    TVBBNewAcrollInterator.View mView;

    @Inject
    public TVBBNewScrollPresenter(TVBBNewAcrollInterator.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryDateWeather(String venuesId) {
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().queryDateWeather(venuesId), new NetSilenceSubscriber<WeatherResultEntity>(mView) {
            @Override
            public void onNext(WeatherResultEntity result) {
                // Unlike TVBBNewPresenter, this onNext does not close the waiting dialog, and a
                // status other than 1 is ignored.
                if (result.getStatus() == 1) {
                    mView.queryDateWeatherSuccess(result.getDateweather());
                }
            }
        });
    }

    @Override
    public void querySkuByDate(String venuesId, String date) {
        mView.showWaitingDialog();
        // The logged text is the same as TVBBNewPresenter's; only getClass().getName() tells the
        // two presenters apart in the log.
        LogUtils.printInterface(getClass().getName(), "sku!getSkuByDate?id=" + venuesId + "&datetime=" + date);
        RxUtil.subscriber(NetWork.getApi().queryVenuesSkuByDate(venuesId, date), new NetSilenceSubscriber<TVBBSkuBean>(mView) {
            @Override
            public void onNext(TVBBSkuBean bean) {
                mView.dismissWaitingDialog();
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
                // Closes the dialog when the request fails before onNext is reached.
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void doConfirmCourt(String venueId, String bookingOrderId, String orderNO) {
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().skuConfirmCourt(venueId, bookingOrderId, orderNO), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                // The dialog closes on the first result, before the status chooses between success
                // and the server message. onError closes it for failures, and onCompleted leaves
                // it alone.
                mView.dismissWaitingDialog();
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
            }
        });
    }
}
