/*
 * Callback that receives the coupon list, or null when loading fails.
 */
package com.zenvara.tennis.coach.weight.coapus;

import com.zenvara.tennis.http.entity.UserCouponList;

import java.util.List;

public interface CoapusListener {
  void backMyCoapus(List<UserCouponList.CouponVosBean> list);
}
