/*
 * Declares Retrofit calls that all post form-encoded fields to the same server path, "/pay!pay",
 * and differ only in how the reply is decoded: as a JSONObject, as raw text, or as PingPayBean or
 * PinPayForLearnBean. pingppPayOrder names its eight form fields itself. The map-based methods
 * send the caller's map as the form body, so the caller picks every field name.
 */
package com.zenvara.tennis.http.api;

import com.zenvara.tennis.coach.bean.PinPayForLearnBean;
import com.zenvara.tennis.coach.bean.PingPayBean;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能描述：服务端ping++接口
 */
public interface PingppApiService {

    /**
     * 创建Charge
     */
    @FormUrlEncoded
    @POST("/pay!pay")
    Observable<JSONObject> pingppPay(@FieldMap Map<String, String> paramsMap);

    /**
     * 创建Charge
     */
    @FormUrlEncoded
    @POST("/pay!pay")
    Observable<String> pingppPayOrder(@Field("accessToken") String accessToken,
                                @Field("orderNo") String orderNo,
                                @Field("amount") String amount,
                                @Field("channel") String channel,
                                @Field("orderType") String orderType,
                                @Field("subject") String subject,
                                @Field("body") String body,
                                @Field("safe") String safe);

    /**
     * The caller's map becomes the form body, and the reply is mapped into a PingPayBean.
     */
    @FormUrlEncoded
    @POST("/pay!pay")
    Observable<PingPayBean> doPingPayWx(@FieldMap Map<String, String> paramsMap);

    /**
     * Sends the same kind of request as the method above, but the reply is read as a
     * PinPayForLearnBean.
     */
    @FormUrlEncoded
    @POST("/pay!pay")
    Observable<PinPayForLearnBean> doPingPayAlipay(@FieldMap Map<String, String> paramsMap);


}
