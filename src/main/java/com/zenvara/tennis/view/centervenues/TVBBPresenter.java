/*
 * Runs the board's network calls through RxUtil and reports the results to the contract view. Each
 * reply is checked for status 1 before the matching success callback is called. The two lookups
 * use a silent subscriber and drop other statuses, while the reply and confirm calls use
 * NetSubscriber and show the server message on failure. Each call that opens the waiting dialog
 * closes it in both onCompleted and onError.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.TeachingVenuesSkuResult;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TVBBPresenter implements TVBBContract.Presenter {

    /**
     * Set once from the injected view; every callback in this class goes to it.
     */
    TVBBContract.View mView;

    @Inject
    public TVBBPresenter(TVBBContract.View view) {
        this.mView = view;
    }

    /**
     * 查询日期天气
     *
     * @param id
     */
    @Override
    public void queryDateWeather(String id) {
        // Opens no waiting dialog. A status other than 1 leaves the date strip empty, and no slot
        // load follows, because that load starts from queryDateWeatherSuccess.
        RxUtil.subscriber(NetWork.getApi().queryDateWeather(id),
                new NetSilenceSubscriber<WeatherResultEntity>(mView) {
                    @Override
                    public void onNext(WeatherResultEntity result) {
                        if (result.getStatus() == 1) {
                            mView.queryDateWeatherSuccess(result.getDateweather());
                        }
                    }
                });

    }

    /**
     * 查询某天的sku
     *
     * @param id
     * @param chooseDate
     */
    @Override
    public void querySkuByDate(String id, String chooseDate) {
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "sku!getSkuByDate?id=" + id + "&datetime=" + chooseDate);
        RxUtil.subscriber(NetWork.getApi().queryTeachingVenuesSkuByDate(id, chooseDate),
                new NetSilenceSubscriber<TeachingVenuesSkuResult>(mView) {
                    @Override
                    public void onNext(TeachingVenuesSkuResult result) {
                        if (result.getStatus() == 1) {
                            mView.querySkuByDateSuccess(result.getSkulistvos());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the waiting dialog when the stream ends, whatever the status was.
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path closes the dialog too, so a failed request does not leave
                        // it open.
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }
                });
    }

    /**
     * 未找到场地
     * 回复用户“无场地”
     *
     * @param token
     * @param skuOrderId
     */
    @Override
    public void replayNoCourt(String token, String skuOrderId) {
        // The first argument is sent as the token; the activity passes its login token and the
        // order id.
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().skuReplayNoCourt(token, skuOrderId), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.replayNoCourtSuccess();
                } else {
                    // On failure the server's message is shown and the board stays open.
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

        });
    }

    /**
     * 确认无误
     *
     * @param token
     * @param skuOrderId
     */
    @Override
    public void doConfirmCourt(String token, String skuOrderId, String skuIds) {
        // skuIds is the comma-joined id list built by the activity's getSelectSkus, for example
        // "5,9".
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().skuConfirmCourt(token, skuOrderId, skuIds), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.doConfirmCourtSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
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
