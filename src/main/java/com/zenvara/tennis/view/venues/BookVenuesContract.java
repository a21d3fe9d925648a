/*
 * Declares both sides of the venue booking screen. The Presenter takes requests for coupons, venue
 * info, weather, price calculation and order submission. It reports each result back through the
 * matching View callback. Waiting dialogs and error notices come from the inherited SubmitView.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean;
import com.zenvara.tennis.http.entity.SkuOrderDateWeatherList;
import com.zenvara.tennis.http.entity.SkuOrderInfoList;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface BookVenuesContract {

    interface View extends SubmitView {

        //预订成功
        void reserveNowSuccess();

        //计算成功
        void computedValueSuccess(CalAutomaticBean.SkucalvoBean skucalvo);

        //场地类型
        void queryVenuesTypeSuccess(List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> courtTypeNumVos);
        /**
         * Receives the hours from the same venue info response that feeds queryVenuesTypeSuccess;
         * the presenter calls the two back to back.
         */
        void queryVenuesHoursSuccess(List<String> hours);

        // 优惠券
        void queryCouponSuccess(List<UserCouponList.CouponVosBean> list);

        /**
         * Receives the weather list that queryWeather fetches for the order date it was given.
         */
        void queryWeatherSuccess(List<SkuOrderDateWeatherList.DateweatherBean> list);
    }

    interface Presenter {

        //查询优惠券
        void queryCoupon(String accessToken,String venuesId,String type,String cityId);
        // 场地信息
        void queryVenuesInfo(String venuesId,String playTime);
        //提交
        void reserveNow(String accessToken,String skus,String venuesId,String outSn,String type,
                String couponIds,String consignee,String phone,String price,String amount,
                String orderDate,String orderHours,String payType,String remark);
        //计算
        void computedValue(String accessToken,String couponId,String skus);

        /**
         * The order date string is passed to the weather request unchanged, and the answer arrives
         * through queryWeatherSuccess.
         */
        void queryWeather(String orderDate);
    }
}
