/*
 * Sends a course order and a coupon query to the server through RxJava, and reports each outcome
 * to the view passed into the constructor. submitOrder shows a waiting dialog first and closes it
 * on completion or error, while getCoupons goes through RxUtil with no dialog. Both treat a
 * response whose status is "1" as success. Any other status passes the server's msg to
 * showErrorNotify, and a null response gets the no-argument showErrorNotify.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.SplicingOrderSaveBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description p层
 */
public class LearnSubmitOrderPresenter implements LearnSubmitOrderContract.Presenter{

    //获取view实例，联系model和view
    private LearnSubmitOrderContract.View view;

    /**
     * 利用dagger2构造注射器
     * @param view
     */
    @Inject
    public LearnSubmitOrderPresenter(LearnSubmitOrderContract.View view){
        this.view = view;
    }


    /**
     * 提交订单
     * @param map
     */
    @Override
    public void submitOrder(Map<String, String> map) {

        view.showWaitingDialog();
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // every view call below touches the UI from the main thread.
        NetWork.getApi().submitLearnOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<SplicingOrderSaveBean>(view){
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A generic error notice appears only when the message is classed as a
                        // network error; other failures just close the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        // Needed here as well as in onCompleted, because RxJava does not call
                        // onCompleted after onError and the dialog would otherwise stay open.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(SplicingOrderSaveBean bean) {
                        if (bean != null){

                            // Only the exact string "1" counts as success; any other status, for
                            // example "0", shows the server's msg instead.
                            if (bean.getStatus().equals("1")){
                                view.onSubmitOrderSuccess(bean);
                            }else{
                                view.showErrorNotify(bean.getMsg());
                            }

                        }else {
                            view.showErrorNotify();
                        }

                    }
                });
    }

    @Override
    public void getCoupons(String token, String venuesId, String cityId) {
        // The logged request masks the access token as *** and records only the venue, the type
        // and the city.
        LogUtils.printInterface(getClass().getName(), "user-coupon!list?accessToken=***&venuesId="+venuesId+"&type=6&cityId="+cityId);
        // The subscriber overrides only onNext, so errors and completion for the coupon query are
        // left to NetSilenceSubscriber's own handling.
        RxUtil.subscriber(NetWork.getApi().getUserCouponList(token,venuesId,"6",cityId), new NetSilenceSubscriber<UserCouponList>(view){
            @Override
            public void onNext(UserCouponList bean) {
                if (bean == null){
                    view.showErrorNotify();
                    return;
                }

                if (bean.getStatus().equals("1")){
                    view.queryCouponSuccess(bean.getCouponVos());
                }else {
                    view.showErrorNotify(bean.getMsg());
                }
            }
        });
    }

}
