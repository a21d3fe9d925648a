/*
 * Pairs three requests (load order item info, commit the order and load coupons) with View
 * callbacks that return the item list, a BookingOrderSaveBean and a coupon list.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.BookingOrderSaveBean;
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.HashMap;
import java.util.List;

public interface TvbbOrderCommitForTwoInterator {

    public interface View extends SubmitView {


        public void backInfoData(List<SkuOrderSkuIfoBean.SkuorderitemvosBean> list);

        public void commitSuccess(BookingOrderSaveBean normalBean);

        public void backCoapus(List<UserCouponList.CouponVosBean> list);
    }

    public interface Pressener {

        public void getInfo(String s, String string);


        /**
         * 订单提交
         *
         * @param map
         */

        public void commit(HashMap<String, String> map);

        /**
         * Like commit, takes a HashMap of String values, so callers set the keys and the compiler
         * checks none of them.
         */
        public void getCoapus(HashMap<String, String> map);
    }
}
