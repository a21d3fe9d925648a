/*
 * Lists the user's coupons by state and deletes one. queryCard passes query_state and query_begin
 * straight to the API and, on status "1", hands the whole bean to querySmallSuccess. It opens no
 * dialog and overrides only onNext, so errors and completion fall to NetSilenceSubscriber. delCard
 * opens the waiting dialog, closes it on a response or an error, and treats integer status 1 as
 * success.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.UserCouponBean;
import com.zenvara.tennis.coach.interator.MyCardInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class MyCardPressenter implements MyCardInterator.Presenter {

    MyCardInterator.View view;

    public MyCardPressenter(MyCardInterator.View view){
        this.view = view;
    }

    @Override
    public void queryCard(String accessToken, String query_state, int query_begin) {
        LogUtils.printInterface(getClass().getName(),"user-coupon!all?accessToken="+accessToken+"&query.state="+query_state+"&query.begin="+query_begin);
        RxUtil.subscriber(NetWork.getApi().queryMyCard(accessToken, query_state, query_begin), new NetSilenceSubscriber<UserCouponBean>(view) {
            @Override
            public void onNext(UserCouponBean userCouponBean) {
                // Any status other than the string "1" shows the server's message instead.
                if(userCouponBean.getStatus().equals("1")){
                    view.querySmallSuccess(userCouponBean);
                }else{
                    view.showErrorNotify(userCouponBean.getMsg());
                }
            }
        });
    }

    @Override
    public void delCard(String accessToken, String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"user-coupon!delete?accessToken="+accessToken+"&id="+id);
        RxUtil.subscriber(NetWork.getApi().delMyCard(accessToken, id), new NetSilenceSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                // The dialog is closed before the status check, so it closes for both outcomes.
                view.dismissWaitingDialog();
                if(result.getStatus() == 1){
                    view.delCardSuccess();
                }else{
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first; the dialog is closed afterwards.
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }
}
