/*
 * Shows and cancels a match booking order. Both calls open a waiting dialog and close it on
 * completion or error. The query maps a typed response to success or failure, while the cancel
 * call receives the raw body as a String and parses its status field itself. Both compare the
 * status with the string "1".
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MatchSeeBookingBean;
import com.zenvara.tennis.coach.interator.MatchSeeBookingInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchSeeBookingPressenter implements MatchSeeBookingInterator.Presenter {

    MatchSeeBookingInterator.View view;

    public MatchSeeBookingPressenter(MatchSeeBookingInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryMatchBooking(String accessToken,String orderId) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"match-vs!viewSkuOrder?accessToken="+accessToken+"&id="+orderId);
        RxUtil.subscriber(NetWork.getApi().queryMatchBookingInfo(accessToken,orderId), new NetSilenceSubscriber<MatchSeeBookingBean>(view) {

            @Override
            public void onNext(MatchSeeBookingBean seeBookingBean) {
                // A null bean and any status other than "1" both lead to queryMatchBookingFaild,
                // so the view has a single failure callback.
                if( seeBookingBean == null){
                    view.queryMatchBookingFaild();
                }else if( seeBookingBean.getStatus().equals("1")){
                    view.queryMatchBookingSuccess(seeBookingBean.getMatchvsskuordervo());
                }else{
                    view.queryMatchBookingFaild();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, the error path only closes the dialog. No failure
                // callback is raised here, unlike in the cancel flow.
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void cancleMatchBooking(String accessToken,String orderId) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"sku-order!cancel?accessToken="+accessToken+"&id="+orderId);
        RxUtil.subscriber(NetWork.getApi().cancelOrder(accessToken,orderId), new NetSilenceSubscriber<String>(view) {

            @Override
            public void onNext(String  seeBookingBean) {
                // The raw body is logged before parsing, so the server reply stays visible even
                // when parsing fails.
                LogUtils.e("jsonObject",seeBookingBean);
                try {
                    JSONObject jsonObject = new JSONObject(seeBookingBean);
                    // Status "1" is reported as success. Any other status, or unparsable JSON,
                    // is reported as a failed cancel, and onCompleted still closes the dialog.
                    if( jsonObject.getString("status").equals("1")){
                        view.cancleMatchBookingSuccess();
                    }else{
                        view.cancleMatchBookingFaild();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    view.cancleMatchBookingFaild();
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtils.e("jsonObject","onCompleted");
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("jsonObject","onError");
                // A transport error tells the view the cancel failed before the dialog is closed,
                // so the view learns the result, not only that the request ended.
                view.cancleMatchBookingFaild();
                view.dismissWaitingDialog();
            }
        });
    }
}
