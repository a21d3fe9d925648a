/*
 * Runs the network calls for the match-participation submit screen and routes each result to the
 * View. queryMatchInfo and submitMatchOrder show a waiting dialog, subscribe through RxUtil with a
 * NetSilenceSubscriber, and dismiss the dialog when the stream ends or fails. queryCoupon instead
 * subscribes directly, working on the io scheduler and delivering on the main thread. A status
 * string of exactly "1" marks success; other statuses show the server's message.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.modules.MatchOrderSaveBean;
import com.zenvara.tennis.di.modules.MatchViewOrderBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchParticipateSubmitPresenter implements MatchParticipateSubmitContract.Presenter{

    MatchParticipateSubmitContract.View mView;
    /**
     * Set by the members injector after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MatchParticipateSubmitPresenter(MatchParticipateSubmitContract.View view){
        mView=view;
    }

    @Override
    public void queryMatchInfo(String accessToken, String id) {
        mView.showWaitingDialog();
        // The access token is masked in the log line; only the id is written out.
        LogUtils.printInterface(getClass().getName(),"match!viewOrder?accessToken=***&id="+id);
        RxUtil.subscriber(apiService.queryMatchInfo(accessToken,id),new NetSilenceSubscriber<MatchViewOrderBean>(mView){
            @Override
            public void onNext(MatchViewOrderBean bean) {
                // Only the exact string "1" counts as success; any other status shows the server
                // message instead of calling querySuccess.
                if(bean.getStatus().equals("1")){
                    mView.querySuccess(bean);
                }else{
                    mView.showErrorNotify(bean.getMsg());
                }
            }

            // onError passes the error to the NetSilenceSubscriber handler; onCompleted replaces it without calling super.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void queryCoupon(String accessToken, String amount, String matchId) {
        // The literal "3" is passed as the third argument of userCouponList, alongside the amount
        // and match id.
        apiService.userCouponList(accessToken,amount,"3",matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The body is parsed with Gson and handed to the view only when
                        // getReqApiErr returns null; otherwise, and on any stream error, the view
                        // gets no callback and no message.
                        if (NetModule.getReqApiErr(s) == null) {
                            UserCouponList result = new Gson().fromJson(s, UserCouponList.class);
                            mView.queryCouponSuccess(result.getCouponVos());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void submitMatchOrder(Map<String, String> map) {
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"match-order!saveOrder"+StringUtils.splicinginterface(map));
        RxUtil.subscriber(apiService.submitMatchOrder(map),new NetSilenceSubscriber<MatchOrderSaveBean>(mView){
            @Override
            public void onNext(MatchOrderSaveBean bean) {
                // A null bean reaches neither callback, so the view hears nothing, though
                // onCompleted still closes the dialog.
                if(bean!=null){
                    if(bean.getStatus().equals("1")){
                        mView.submitSuccess(bean);
                    }else{
                        // On a non-"1" status the view gets both the failure callback and the
                        // server's message.
                        mView.submitFaild();
                        mView.showErrorNotify(bean.getMsg());
                }
            }}
            @Override
            public void onCompleted() {
                // Unlike queryMatchInfo, this keeps the base onCompleted behaviour before closing
                // the dialog.
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
            @Override
            public void onError(Throwable e) {
                // A transport error also counts as a failed submit, so submitFaild fires on both
                // failure paths.
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.submitFaild();
            }
        });
    }
}
