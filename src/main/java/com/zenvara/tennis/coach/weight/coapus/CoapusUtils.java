/*
 * Requests a coupon list from "user-coupon!list" and passes it to a CoapusListener. Callers pick
 * one of the setDate overloads, which store venue, type, minimum count and minimum price in fields
 * and immediately post the request. modelId is sent only when type is 9, the token only when
 * UserUtils returns a non-empty one, and the city code comes from SharedPrefUtil. The listener
 * receives the coupon list when status is "1", and null for any other status or a network failure.
 */
package com.zenvara.tennis.coach.weight.coapus;

import android.content.Context;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CoapusUtils {
    CoapusListener listener;
    Context context;
    String venuesId;
    int type;
    double minPrice = 0;
    /**
     * Set only by the five-argument setDate; a later four-argument call keeps the old value.
     */
    String modelId;
    int minNum = 1;

    public CoapusUtils(Context context, CoapusListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void setDate(String venuesId, int type, int minNum, double minPrice) {
        this.venuesId = venuesId;
        this.type = type;
        this.minPrice = minPrice;
        this.minNum = minNum;
        getCoapustils();
    }

    public void setDate(String venuesId, int type, String modelId, int minNum, double minPrice) {
        this.venuesId = venuesId;
        this.type = type;
        this.minPrice = minPrice;
        this.minNum = minNum;
        this.modelId = modelId;
        getCoapustils();
    }

    private void getCoapustils() {
        HashMap<String, String> coachMap = new HashMap<>();
        // A missing user or token leaves the key out rather than sending an empty value.
        if(!ESStrUtil.isEmpty(UserUtils.getToken(context))){
            coachMap.put("accessToken", UserUtils.getToken(context));
        }
        coachMap.put("venuesId", venuesId);
        // Numbers go as text: minPrice 50.0 becomes "50.0" and minNum 2 becomes "2".
        coachMap.put("type", type + "");
        coachMap.put("cityId", SharedPrefUtil.getCurCityCode(context));
        if (type == 9) {
            coachMap.put("modelId", modelId);
        }
        coachMap.put("minPrice", minPrice + "");
        coachMap.put("minNum", minNum + "");
        OkHttpUtils.doPost("user-coupon!list", coachMap, new GsonObjectCallback<UserCouponList>() {
            @Override
            public void onUi(UserCouponList couponList) {
                if (couponList.getStatus().equals("1")) {
                    List<UserCouponList.CouponVosBean> listbean = couponList.getCouponVos();
                    listener.backMyCoapus(listbean);

                } else {
                    listener.backMyCoapus(null);
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                listener.backMyCoapus(null);

            }
        });
    }
}
