/*
 * Declares the HTTP contract the app uses to reach a single backend: venue and ticket orders,
 * coupons, wallet and withdrawals, account settings, group classes and shared classes, court
 * appointments, coaching tasks, and matches with rankings and messages. Retrofit turns each method
 * into a request: the annotation names a relative path, @FormUrlEncoded sends the arguments as a
 * form body, and the declared Observable type decides how the reply is converted. The same path is
 * often declared several times with different argument sets or result types, so callers choose the
 * overload whose result they want to parse. Authenticated calls take the session token as an
 * ordinary accessToken form field.
 */
package com.zenvara.tennis.http.api;

import com.zenvara.tennis.coach.bean.AnnounceLabel;
import com.zenvara.tennis.coach.bean.BannerNean;
import com.zenvara.tennis.coach.bean.BookingOrderSaveBean;
import com.zenvara.tennis.coach.bean.ChuckVersionBean;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;
import com.zenvara.tennis.coach.bean.CoachManagerTaskBean;
import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean;
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean;
import com.zenvara.tennis.coach.bean.CoachTaskInfoBean;
import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.coach.bean.CurrilumRecordInfoBean;
import com.zenvara.tennis.coach.bean.InviteOrderPayBean;
import com.zenvara.tennis.coach.bean.InviteOrderSaveBean;
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean;
import com.zenvara.tennis.coach.bean.InviteOrderViewBean;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.bean.MatchSeeBookingBean;
import com.zenvara.tennis.coach.bean.MatchSelecterVuenesBean;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.coach.bean.MessageDetailsBean;
import com.zenvara.tennis.coach.bean.MyPinBanCardListBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.coach.bean.MyZuBanInfoBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.bean.PinBanCommentBean;
import com.zenvara.tennis.coach.bean.PinBanOrderInfoBean;
import com.zenvara.tennis.coach.bean.PinBanSendFllowersBean;
import com.zenvara.tennis.coach.bean.QueryCoachBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean;
import com.zenvara.tennis.coach.bean.SplicingOrderPayBean;
import com.zenvara.tennis.coach.bean.SplicingOrderSaveBean;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchLsitBean;
import com.zenvara.tennis.coach.bean.SplicingOrderViewBean;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.coach.bean.SplicingViewBean;
import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.coach.bean.TokenBean;
import com.zenvara.tennis.coach.bean.UserCouponBean;
import com.zenvara.tennis.coach.bean.UserMessageCountBean;
import com.zenvara.tennis.coach.bean.UserNotifyCountBean;
import com.zenvara.tennis.coach.bean.YuYueCoachBean;
import com.zenvara.tennis.coach.bean.YuYueTimeInfaceTineBean;
import com.zenvara.tennis.coach.bean.learnRecordBean;
import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean;
import com.zenvara.tennis.di.modules.MatchOrderSaveBean;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.di.modules.MatchViewOrderBean;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.ChildrenInfoResult;
import com.zenvara.tennis.http.entity.CoachAuthenticationInfoResult;
import com.zenvara.tennis.http.entity.CoachCenterResult;
import com.zenvara.tennis.http.entity.CoachHostBaseInfoResult;
import com.zenvara.tennis.http.entity.CoachHostTeachingInfoResult;
import com.zenvara.tennis.http.entity.CoachTeachingVenuesResult;
import com.zenvara.tennis.http.entity.FindArticleResult;
import com.zenvara.tennis.http.entity.FindCategoryResult;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.http.entity.LearnCourseDetailResult;
import com.zenvara.tennis.http.entity.LearnCourseHistoryResult;
import com.zenvara.tennis.http.entity.LearnCourseTemplateResultEntity;
import com.zenvara.tennis.http.entity.LearnEvaluateResult;
import com.zenvara.tennis.http.entity.LearnGroupDetailResult;
import com.zenvara.tennis.http.entity.LearnGroupOrderInfoResult;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.LearnJoinDetailResult;
import com.zenvara.tennis.http.entity.LearnJoinOrderInfoResult;
import com.zenvara.tennis.http.entity.LearnPeriodResult;
import com.zenvara.tennis.http.entity.LittleHorseResult;
import com.zenvara.tennis.http.entity.MatchAddUserResult;
import com.zenvara.tennis.http.entity.MatchAgainstResult;
import com.zenvara.tennis.http.entity.MatchAnnouncementResult;
import com.zenvara.tennis.http.entity.MatchAnnouncementsResult;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchEqualScoreResult;
import com.zenvara.tennis.http.entity.MatchNoticeResult;
import com.zenvara.tennis.http.entity.MatchResultResult;
import com.zenvara.tennis.http.entity.MatchRosterResult;
import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.http.entity.MatchVenuesResult;
import com.zenvara.tennis.http.entity.MyHalvedMatchResult;
import com.zenvara.tennis.http.entity.MyLearnGroupResult;
import com.zenvara.tennis.http.entity.MyLearnJoinResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SettingsResult;
import com.zenvara.tennis.http.entity.SettingsSecurityVerifyResult;
import com.zenvara.tennis.http.entity.SettingsSetSecurityResult;
import com.zenvara.tennis.http.entity.TVBBSubmitOrderInfoResult;
import com.zenvara.tennis.http.entity.TVTodayInfoResult;
import com.zenvara.tennis.http.entity.TeachingDutyResult;
import com.zenvara.tennis.http.entity.TeachingTaskDetailResult;
import com.zenvara.tennis.http.entity.TeachingTasksResult;
import com.zenvara.tennis.http.entity.TeachingVenuesAvailableResult;
import com.zenvara.tennis.http.entity.TeachingVenuesSkuResult;
import com.zenvara.tennis.http.entity.UserBaseInfoResult;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.http.entity.UserHostResult;
import com.zenvara.tennis.http.entity.UserInfoResult;
import com.zenvara.tennis.http.entity.VenuesCenterResult;
import com.zenvara.tennis.http.entity.VenuesCoachResult;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.http.entity.VenusOrdersResult;
import com.zenvara.tennis.http.entity.WallStatementResult;
import com.zenvara.tennis.http.entity.WalletResult;
import com.zenvara.tennis.http.entity.WalletWithdrawAccountResult;
import com.zenvara.tennis.http.entity.WeatherResultEntity;
import com.google.gson.JsonObject;
import com.syvolio.man.bean.ZuBanInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    /**
     * 手机验证码登录
     */
    @FormUrlEncoded
    @POST("/login!login")
    Observable<LoginBean> loginCode(@Field("user.username") String mobile, @Field("code") String code, @Field("type") String type, @Field("user.clientId") String clientId, @Field("user.deviceType") String deviceType);

    /**
     * 手机验证码登录，返回原始应答文本
     */
    @FormUrlEncoded
    @POST("/login!login")
    Observable<String> login(@Field("user.username") String mobile, @Field("code") String code, @Field("type") String type, @Field("user.clientId") String clientId, @Field("user.deviceType") String deviceType);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("/code!sendSMS")
    Observable<NormalBean> sendCodeNormal(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 设置密码时需要的验证码
     */
    @FormUrlEncoded
    @POST("/code!sendSMS")
    Observable<NormalBean> sendSetPwCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/sing-up!singUp")
    Observable<NormalBean> registerNormal(@Field("user.username") String username, @Field("code") String code, @Field("password") String password);

    /**
     * 检查手机号
     */
    @FormUrlEncoded
    @POST("sing-up!checkMobile")
    Observable<NormalBean> chuckMobile(@Field("user.username") String username);

    /**
     * 邀请码注册
     */
    @FormUrlEncoded
    @POST("/invite-code!save")
    Observable<LoginBean> inviteCodeRegister(@Field("user.username") String username, @Field("code") String code, @Field("user.male") String male, @Field("user.clientId") String clientId);

    /**
     * 获取天气
     */
    @FormUrlEncoded
    @POST("/weather!getDateWeatherBySku")
    Observable<String> getSkuOrderDateWeather(@Field("id") String id);

    /**
     * 购票运动搜索接口
     */
    @FormUrlEncoded
    @POST("/sku-order!info")
    Observable<String> getSkuOrderInfo(@Field("id") String id,
                                       @Field("bookDate") String bookDate);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("/user-coupon!list")
    Observable<UserCouponList> getUserCouponList(@FieldMap HashMap<String, String> map);


    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("/user!topView")
    Observable<String> mineTopView(
            @Field(value = "accessToken") String accessToken);

    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("/user!update")
    Observable<String> modifyUserInfo(
            @Field(value = "id") String id,
            @Field(value = "accessToken") String accessToken,
            @Field(value = "user.nickname") String token, @Field(value = "photo") String photo);

    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("/user!update")
    Observable<String> modifyUserLevel(
            @Field(value = "id") String id,
            @Field(value = "accessToken") String accessToken, @Field(value = "user.level") String level, @Field(value = "user.male") String male);

    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("/user!update")
    Observable<String> modifyUserMale(
            @Field(value = "id") String id,
            @Field(value = "accessToken") String accessToken, @Field(value = "user.male") String male);

    /**
     * 满减计算接口
     */
    @FormUrlEncoded
    @POST("/sku-order!cal")
    Observable<CalAutomaticBean> skuOrderCal(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id, @Field(value = "skus") String skus);

    /**
     * 新增或编辑订单接口
     */
    @FormUrlEncoded
    @POST("/sku-order!save")
    Observable<String> skuOrderSave(@Field(value = "accessToken") String accessToken, @Field(value = "skus") String skus, @Field(value = "skuOrder.venues.id") String venuesId, @Field(value = "skuOrder.outSn") String outSn, @Field(value = "skuOrder.type") String type, @Field(value = "couponIds") String couponIds, @Field(value = "skuOrder.consignee") String consignee, @Field(value = "skuOrder.phone") String phone, @Field(value = "skuOrder.price") String price, @Field(value = "skuOrder.amount") String amount, @Field(value = "businessDiscontFee") String businessDiscontFee, @Field(value = "couponDiscountFee") String couponDiscountFee, @Field(value = "memberDiscountFee") String memberDiscountFee, @Field(value = "skuOrder.num") String num);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("/sku-order!payOrder")
    Observable<String> payOrder(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id, @Field(value = "skuOrder.channel") String channel);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/sku-order!view")
    Observable<String> bookingOrderInfo(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id);

    /**
     * 订场分享
     */
    @FormUrlEncoded
    @POST("share!shareForSkuOrder")
    Observable<ShareDetailsBean> bookingShare(@Field("id") String id);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("/sku-order!delete")
    Observable<String> deleteOrder(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/sku-order!cancel")
    Observable<String> cancelOrder(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id);

    /**
     * 订单求助
     */
    @FormUrlEncoded
    @POST("/sku-order!help")
    Observable<String> skuOrderHelp(@Field("accessToken") String accessToken,
                                    @Field("id") String id,
                                    @Field("helpTyep") String helpType);

    /**
     * 确认订单
     */
    @FormUrlEncoded
    @POST("sku-order!confirm")
    Observable<Result> skuOrderConfirm(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 确认场地
     */
    @FormUrlEncoded
    @POST("sku-order!booking")
    Observable<Result> skuConfirmCourt(@Field("accessToken") String accessToken,
                                       @Field("id") String id,
                                       @Field("skus") String skus);

    /**
     * 无场地，关闭订单
     */
    @FormUrlEncoded
    @POST("sku-order!closeOrder")
    Observable<Result> skuReplayNoCourt(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 保存订场订单
     */
    @FormUrlEncoded
    @POST("sku-order!saveOrder")
    Observable<BookingOrderSaveBean> getSkuOrderSave(@FieldMap HashMap<String, String> map);

    /**
     * 代订订单信息
     */
    @FormUrlEncoded
    @POST("sku-order!offlineView")
    Observable<TVBBSubmitOrderInfoResult> obtainConfirmBookHeader(@FieldMap HashMap<String, String> map);

    /**
     * 提交代订订单
     */
    @FormUrlEncoded
    @POST("sku-order!saveOffline")
    Observable<NormalBean> comitVenueReservation(@FieldMap HashMap<String, String> map);

    /**
     * 购票列表
     */
    @FormUrlEncoded
    @POST("/sku-order!search")
    Observable<String> myAppointmentList(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "query.userId") String query_userId,
            @Field(value = "query.begin") String query_begin);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("logout!logout")
    Observable<NormalBean> logOut(@Field(value = "accessToken") String accessToken);

    /***************场地****************/
    /**
     * 场地列表
     */
    @FormUrlEncoded
    @POST("/venues!searchBySql")
    Observable<String> getVenuesList(@Field(value = "query.cityId") String cityId,
                                     @Field(value = "query.begin") int begin,
                                     @Field(value = "query.lng") String lng,
                                     @Field(value = "query.lat") String lat,
                                     @Field(value = "query.name") String name);

    /**
     * 场地详情
     */
    @FormUrlEncoded
    @POST("/venues!view")
    Observable<String> getVenuesInfo(@Field(value = "id") String id);

    /**
     * 所有城市列表
     */
    @POST("/city!list")
    Observable<String> getCityList();

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("/user-coupon!list")
    Observable<String> userCouponList(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "venuesId") String venuesId,
            @Field(value = "type") String type,
            @Field(value = "cityId") String cityId);

    /***************优惠劵****************/
    /**
     * 优惠券信息列表
     */
    @FormUrlEncoded
    @POST("/coupon!search")
    Observable<String> queryVenuesCoupon(
            @Field(value = "query.venuesId") String venuesId,
            @Field(value = "query.citys") String citys);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("/coupon!receive")
    Observable<String> reciveVenuesCoupon(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id);

    /***************手机验证码****************/
    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("/code!sendSMS")
    Observable<String> sendCode(
            @Field(value = "mobile") String mobile,
            @Field(value = "type") String type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/sing-up!singUp")
    Observable<String> register(@Field(value = "user.username") String userName,
                                @Field(value = "code") String code,
                                @Field(value = "password") String password);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/login!login")
    Observable<LoginBean> loginPassword(@Field("user.username") String user, @Field("password") String password, @Field("type") String type, @Field("user.clientId") String clientId, @Field("user.deviceType") String deviceType);

    /**
     * 获取qiniutoken
     */
    @GET("/qiniu!getToken")
    Observable<String> getQiniuToken();

    /**
     * 获取qiniutoken
     */
    @GET("/qiniu!getToken")
    Observable<TokenBean> getQiniuTokenNew();

    /**
     * 用户基本信息
     */
    @FormUrlEncoded
    @POST("user!infoView")
    Observable<UserBaseInfoResult> queryUserBaseInfo(@Field("accessToken") String token);

    /**
     * 支撑版本升级
     */
    @FormUrlEncoded
    @POST("app-update!view")
    Observable<ChuckVersionBean> chuckVersion(@Field(value = "query.driveType") String query_driveType, @Field(value = "version") String version);

    /**
     * 通知数量
     */
    @FormUrlEncoded
    @POST("message-user-notify!count")
    Observable<UserNotifyCountBean> queryNotifyCount(@Field(value = "accessToken") String token);

    /**
     * 消息数量
     */
    @FormUrlEncoded
    @POST("message-user-notify!countMessage")
    Observable<UserMessageCountBean> queryMessageCount(@Field("accessToken") String token);

    /**
     * 修改推送ID
     */
    @FormUrlEncoded
    @POST("/user!updateCid")
    Observable<NormalBean> updaCid(
            @Field("accessToken") String accessToken,
            @Field("clientId") String clientId,
            @Field("deviceType") String deviceType);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/user!update")
    Observable<NormalBean> updateUserInfo(@FieldMap HashMap<String,String> hashMap);

    /**
     * 提交用户资料
     */
    @FormUrlEncoded
    @POST("user!updateInfo")
    Observable<Result> submitUserInfo(@FieldMap Map<String, String> map);


    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("user!relieveWeChat")
    Observable<NormalBean> unBindingWx(@Field(value = "accessToken") String accessToken);

    /**
     * 我的消息列表
     */
    @FormUrlEncoded
    @POST("message-user-notify!search")
    Observable<NotifySearchBean> queryNotifications(@Field(value = "accessToken") String token,
                                                    @Field(value = "query.category") int category,
                                                    @Field(value = "query.type") int type,
                                                    @Field(value = "query.targetType") int targetType,
                                                    @Field(value = "query.begin") int begin);

    /**
     * 我的消息列表
     */
    @FormUrlEncoded
    @POST("message-user-notify!search")
    Observable<NotifySearchBean> queryNotificationsNew(@FieldMap HashMap<String, String> map,
                                                       @Field(value = "query.begin") int begin);

    /**
     * 我的消息列表
     */
    @FormUrlEncoded
    @POST("message-user-notify!search")
    Observable<NotifySearchBean> queryNotificationsForUer(@Field(value = "accessToken") String token,
                                                          @Field(value = "query.category") int category,
                                                          @Field(value = "query.type") int type,
                                                          @Field(value = "query.begin") int begin);

    /**
     * 我的消息列表
     */
    @FormUrlEncoded
    @POST("message-user-notify!search")
    Observable<NotifySearchBean> queryNotificationsSystem(@Field(value = "accessToken") String token,
                                                          @Field(value = "query.type") int type,
                                                          @Field(value = "query.targetType") int targetType,
                                                          @Field(value = "query.begin") int begin);

    /**
     * 搜索城市
     */
    @FormUrlEncoded
    @POST("city!search")
    Observable<AllCityList> queryCityList(@Field(value = "query.name") String name);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("/user-coupon!list")
    Observable<UserCouponList> getUserCouponList(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "venuesId") String venuesId,
            @Field(value = "type") String type,
            @Field(value = "cityId") String cityId);

    /**
     * 账户金额
     */
    @FormUrlEncoded
    @POST("card!view")
    Observable<WalletResult> getWalletInfo(@Field(value = "accessToken") String accessToken);

    /**
     * 钱包 根据条件查询订单
     */
    @FormUrlEncoded
    @POST("bill!search")
    Observable<WallStatementResult> queryStatements(@Field(value = "accessToken") String accessToken,
                                                    @Field(value = "query.type") int type,
                                                    @Field(value = "query.begin") int begin,
                                                    @Field("query.userId") String userId,
                                                    @Field("query.category") String category);

    /**
     * 提现账户信息
     */
    @FormUrlEncoded
    @POST("withdraw-account!view")
    Observable<WalletWithdrawAccountResult> queryWalletThirdAccount(@Field("accessToken") String accessToken);

    /**
     * 添加提现账户
     */
    @FormUrlEncoded
    @POST("withdraw-account!save")
    Observable<Result> addThirdAccount(@Field(value = "accessToken") String accessToken,
                                       @Field(value = "withdrawAccount.account") String account,
                                       @Field(value = "withdrawAccount.realname") String realname,
                                       @Field(value = "password") String password);

    /**
     * 解除提现账户
     */
    @FormUrlEncoded
    @POST("withdraw-account!relieve")
    Observable<NormalBean> releaseThirdAccount(@Field(value = "accessToken") String accessToken,
                                               @Field(value = "password") String password,
                                               @Field(value = "id") String id);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("withdraw!save")
    Observable<Result> winthdrawSave(@Field(value = "accessToken") String accessToken,
                                     @Field("withdraw.price") String price,
                                     @Field("password") String pwd);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("withdraw!save")
    Observable<NormalBean> withdraw(@Field("accessToken") String accessToken,
                                    @Field("password") String pwd,
                                    @Field("withdraw.price") String price);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/code!sendSMS")
    Observable<Result> sendVerifyCode(@Field(value = "mobile") String mobile, @Field("type") String type);

    /**
     * 校验用户密保问题
     */
    @FormUrlEncoded
    @POST("setting!checkUserSafety")
    Observable<Result> verifySecurityQuestion(@Field("accessToken") String accessToken,
                                              @Field("answer") String answer);

    /**
     * 校验手机
     */
    @FormUrlEncoded
    @POST("setting!checkMobile")
    Observable<Result> verifyPhone(@Field("accessToken") String accessToken,
                                   @Field("mobile") String mobile);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("setting!setPassword")
    Observable<NormalBean> verifyQuestionAndCode(@Field("accessToken") String accessToken,
                                                @Field("code") String code);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("setting!setPassword")
    Observable<Result> verifySecurityQuestionAndCode(@Field("accessToken") String accessToken,
                                                     @Field("code") String code);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("setting!setPassword")
    Observable<NormalBean> verifyQuestionAndCode(@Field("accessToken") String accessToken,
                                                @Field("code") String code,
                                                @Field("answer") String answer);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("setting!setPassword")
    Observable<Result> verifySecurityQuestionAndCode(@Field("accessToken") String accessToken,
                                                     @Field("answer") String answer,
                                                     @Field("code") String code);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("setting!updatePassword")
    Observable<Result> updatePwd(@Field("accessToken") String accessToken,
                                 @Field("password") String password,
                                 @Field("code") String code);

    /**
     * 修改用户手机
     */
    @FormUrlEncoded
    @POST("setting!updateMobile")
    Observable<Result> updatePhone(@Field("accessToken") String accessToken,
                                   @Field("code") String code,
                                   @Field("mobile") String mobile);

    /**
     * 设置中心
     */
    @FormUrlEncoded
    @POST("setting!setting")
    Observable<SettingsResult> querySettingsInfo(@Field("accessToken") String accessToken);

    /**
     * 密保问题列表
     */
    @GET("safety-question!list")
    Observable<SettingsSetSecurityResult> querySettingsSecurityQuestions();

    /**
     * 获取用户密保问题
     */
    @FormUrlEncoded
    @POST("setting!getUserSafety")
    Observable<SettingsSecurityVerifyResult> querySettingsUserSecurityQuestion(@Field("accessToken") String accessToken);

    /**
     * 设置用户密保问题
     */
    @FormUrlEncoded
    @POST("user-safety!save")
    Observable<Result> submitSettingsSafetyQuestion(@Field("accessToken") String accessToken,
                                                    @Field("userSafety.safetyQuestion.id") String questionId,
                                                    @Field("userSafety.answer") String answer);

    /***************算账接口****************/
    /**
     * 总账接口
     */
    @FormUrlEncoded
    @POST("sku-order!calAutomatic")
    Observable<CalAutomaticBean> calculate(@FieldMap HashMap<String, String> map);

    /**
     * 约场首页的banner
     */
    @FormUrlEncoded
    @POST("ad!list")
    Observable<BannerNean> queryHomeBanner(@Field("query.citys") String citys);

    /**
     * 约场的banner
     */
    @FormUrlEncoded
    @POST("ad!listForAppointment")
    Observable<BannerNean> queryAppintmentBanner(@Field("query.venuesId") String venuesId);

    /**
     * 我的卡券
     */
    @FormUrlEncoded
    @POST("user-coupon!all")
    Observable<UserCouponBean> queryMyCard(@Field("accessToken") String accessToken,
                                           @Field("query.state") String state,
                                           @Field("query.begin") int begin);

    /**
     * 获取可预约时段
     */
    @FormUrlEncoded
    @POST("invite-order!getTimes")
    Observable<LearnPeriodResult> queryPeriodList(@Field(value = "id") String id);

    /**
     * 获取天气
     */
    @FormUrlEncoded
    @POST("invite-order!getDateWeather")
    Observable<WeatherResultEntity> queryDateWeatherList(@Field(value = "id") String id);

    /**
     * 获取天气
     */
    @FormUrlEncoded
    @POST("weather!getDateWeatherByVenuesCenter")
    Observable<WeatherResultEntity> queryDateWeather(@Field(value = "id") String id);

    /**
     * 获取教练
     */
    @FormUrlEncoded
    @POST("invite-order!getCoach")
    Observable<VenuesCoachResult> queryCoachList(@Field(value = "id") String id,
                                                 @Field(value = "dateTime") String dateTime,
                                                 @Field(value = "startTime") String startTime,
                                                 @Field(value = "endTime") String endTime);

    /**
     * 提交订单接口
     */
    @FormUrlEncoded
    @POST("invite-order!save")
    Observable<InviteOrderSaveBean> inviteOrderSave(@FieldMap Map<String, String> map);

    /**
     * 提交评论接口
     */
    @FormUrlEncoded
    @POST("appraise!update")
    Observable<NormalBean> setPinBanComment(@FieldMap HashMap<String, String> map);

    /**
     * 查看评论
     */
    @FormUrlEncoded
    @POST("appraise!view")
    Observable<PinBanCommentBean> getPinBanComment(@FieldMap HashMap<String, String> map);

    /**
     * 查看评价
     */
    @FormUrlEncoded
    @POST("appraise!view")
    Observable<LearnEvaluateResult> queryLearnEvaluate(@Field("accessToken") String accessToken,
                                                       @Field("id") String id);

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("appraise!update")
    Observable<String> submitLearnAppraise(@FieldMap Map<String, String> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("invite-order!cancel")
    Observable<String> deleteLearnGroupOrder(@Field(value = "accessToken") String accessToken,
                                             @Field(value = "id") String id);


    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("invite-order!payOrder")
    Observable<InviteOrderPayBean> doOrderZunBanPayConfirm(@FieldMap Map<String, String> map);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("invite-order!payOrder")
    Observable<String> doOrderGroupPayConfirm(@FieldMap Map<String, String> map);

    /**
     * 拼班支付
     */
    @FormUrlEncoded
    @POST("splicing-order!payOrder")
    Observable<SplicingOrderPayBean> doOrderJoinPayConfirm(@FieldMap Map<String, String> map);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("/pay!pay")
    Observable<String> pingppPayOrder(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "orderNo") String orderNo,
            @Field(value = "amount") String amount,
            @Field(value = "channel") String channel,
            @Field(value = "orderType") String orderType,
            @Field(value = "subject") String subject,
            @Field(value = "body") String body);

    /**
     * Posts a course booking as separate fields to course-record!save, the same path
     * submitLearnAppointment reaches with a free-form map. The reply is asked for as an org.json
     * JSONObject, so this method only works if the Retrofit instance has a converter that can
     * build that type. The dateTime, startTime and endTime names match those sent by
     * getYuYueShangCoach and queryCoachList, and coachId and inviteOrderId carry the chosen coach
     * and the parent invite order. Any field given as null is left out of the request, not sent
     * empty.
     */
    @FormUrlEncoded
    @POST("course-record!save")
    Observable<JSONObject> commitYuYueShangCommit(@Field(value = "accessToken") String accessToken,
                                                  @Field(value = "dateTime") String dateTime,
                                                  @Field(value = "startTime") String startTime,
                                                  @Field(value = "endTime") String endTime,
                                                  @Field(value = "coachId") String coachId,
                                                  @Field(value = "inviteOrderId") String inviteOrderId);

    /**
     * 提交约课
     */
    @FormUrlEncoded
    @POST("course-record!save")
    Observable<String> submitLearnAppointment(@FieldMap Map<String, String> map);


    /**
     * Same invite-order!getTimes path as queryPeriodList, but it also sends dateTime, which limits
     * the reply to one date, and it parses the reply into YuYueTimeInfaceTineBean instead of
     * LearnPeriodResult. If dateTime is null the field is dropped, and the request body is the
     * same as queryPeriodList's apart from the parsed type.
     */
    @FormUrlEncoded
    @POST("invite-order!getTimes")
    Observable<YuYueTimeInfaceTineBean> getYuYueShangTimes(@Field(value = "id") String id,
                                                           @Field(value = "dateTime") String dateTime);

    /**
     * Asks weather!getDateWeatherByInvite for the forecast that belongs to an invite order id and
     * parses it into the same WeatherResultEntity used by the sku, venues-center and splicing
     * weather calls. getZuBanWeater sends the identical request but keeps the reply as a raw Gson
     * tree, so a change to the reply shape affects the two callers differently.
     */
    @FormUrlEncoded
    @POST("weather!getDateWeatherByInvite")
    Observable<WeatherResultEntity> getYuYueShangWeater(@Field(value = "id") String id);

    /**
     * Sends exactly the same four fields to invite-order!getCoach as queryCoachList; only the
     * result type differs, YuYueCoachBean here and VenuesCoachResult there. No accessToken is
     * sent, so the coach list depends only on the order id and the date and time window. Both
     * beans must follow any change to the server reply.
     */
    @FormUrlEncoded
    @POST("invite-order!getCoach")
    Observable<YuYueCoachBean> getYuYueShangCoach(@Field(value = "id") String id,
                                                  @Field(value = "dateTime") String dateTime,
                                                  @Field(value = "startTime") String startTime,
                                                  @Field(value = "endTime") String endTime);

    /***************组班****************/
    /**
     * 我的组班列表
     */
    @FormUrlEncoded
    @POST("invite-order!search")
    Observable<MyLearnGroupResult> queryMyGroupClassList(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "query.productType") int productType,
            @Field(value = "query.begin") int begin);

    /**
     * 组班课程详情
     */
    @FormUrlEncoded
    @POST("invite-class!view")
    Observable<LearnGroupDetailResult> queryGroupDetailInfo(@Field(value = "accessToken") String accessToken,
                                                            @Field(value = "id") String id);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("invite-order!view")
    Observable<LearnGroupOrderInfoResult> queryGroupOrderInfo(@Field(value = "accessToken") String accessToken,
                                                              @Field(value = "id") String id);


    /**
     * Reads invite-class!view with the same accessToken and id as queryGroupDetailInfo, but maps
     * the reply to MyZuBanInfoBean. The id here names an invite class, while queryZuBanOrderInfo
     * and the other invite-order!view calls take an order id. Passing one kind of id to the other
     * path hits a different resource.
     */
    @FormUrlEncoded
    @POST("invite-class!view")
    Observable<MyZuBanInfoBean> getZuBanInfo(@Field(value = "accessToken") String accessToken,
                                             @Field(value = "id") String id);

    /**
     * One of three declarations of invite-order!view, together with queryGroupOrderInfo and
     * queryZuBanOrderInfo; all post accessToken and id. This one is bound to ZuBanInfoBean from
     * com.syvolio.man.bean rather than the coach.bean package. Moving or renaming that class breaks
     * this interface.
     */
    @FormUrlEncoded
    @POST("invite-order!view")
    Observable<ZuBanInfoBean> getZuBanOrderInfo(@Field(value = "accessToken") String accessToken,
                                                @Field(value = "id") String id);

    @FormUrlEncoded
    @POST("invite-order!view")
    Observable<InviteOrderViewBean> queryZuBanOrderInfo(@Field("accessToken") String accessToken,
                                                        @Field("id") String id);

    /**
     * Same request as getYuYueShangWeater, but the reply is returned as a Gson JsonObject tree,
     * not a bean. The caller must read members by name and handle any missing member itself,
     * because no class mapping checks the shape.
     */
    @FormUrlEncoded
    @POST("weather!getDateWeatherByInvite")
    Observable<JsonObject> getZuBanWeater(@Field(value = "id") String id);

    /**
     * Fetches share data for an invite order. Its path starts with "/", unlike bookingShare,
     * appointmentShare, matchResultShare and joinMatchShare. If the base URL carries a path after
     * the host, this call skips that path while the others keep it, so the two forms only reach
     * the same server folder when the base URL ends at the host. No accessToken is sent, only the
     * id.
     */
    @FormUrlEncoded
    @POST("/share!shareForInvite")
    Observable<ShareDetailsBean> zubanShare(@Field(value = "id") String id);

    /***************拼班****************/
    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("course!view")
    Observable<LearnJoinCourseResultEntity> queryJoinCourse(@Field(value = "id") String id);

    /**
     * 获取天气
     */
    @FormUrlEncoded
    @POST("weather!getDateWeatherBySplicing")
    Observable<WeatherResultEntity> queryJoinCourseDateWeather(@Field(value = "id") String id);

    /**
     * 提交拼班
     */
    @FormUrlEncoded
    @POST("splicing!save")
    Observable<SplicingSaveBean> submitJoinCourses(@FieldMap Map<String, String> map);

    /**
     * 支撑我的拼班课程
     */
    @FormUrlEncoded
    @POST("splicing-order!search")
    Observable<MyLearnJoinResult> queryMyJoinCourseList(@Field(value = "accessToken") String accessToken,
                                                        @Field(value = "query.productType") int productType,
                                                        @Field(value = "query.begin") int begin);

    /**
     * 拼班订单列表
     */
    @FormUrlEncoded
    @POST("splicing-order!search")
    Observable<SplicingOrderSearchLsitBean> queryPinBanList(@Field("accessToken") String accessToken,
                                                            @Field("query.productType") int productType,
                                                            @Field("query.begin") int begin);

    /**
     * 提交拼班订单
     */
    @FormUrlEncoded
    @POST("splicing-order!save")
    Observable<SplicingOrderSaveBean> submitLearnOrder(@FieldMap Map<String, String> map);

    /**
     * 拼班课程详情
     */
    @FormUrlEncoded
    @POST("splicing-class!view")
    Observable<LearnJoinDetailResult> queryJoinDetailInfo(@Field(value = "accessToken") String query_driveType,
                                                          @Field(value = "id") String id);

    /**
     * 拼班订单详情
     */
    @FormUrlEncoded
    @POST("splicing-order!view")
    Observable<LearnJoinOrderInfoResult> queryJoinOrderInfo(@Field(value = "accessToken") String query_driveType,
                                                            @Field(value = "id") String id);

    /**
     * 删除拼班订单
     */
    @FormUrlEncoded
    @POST("splicing-order!delete")
    Observable<String> deleteLearnJoinOrder(@Field(value = "accessToken") String query_driveType,
                                            @Field(value = "id") String id);

    /**
     * 取消教程学习
     */
    @FormUrlEncoded
    @POST("splicing-order!cancel")
    Observable<String> cancelJoinCourse(@Field(value = "accessToken") String query_driveType,
                                        @Field(value = "id") String id);

    /**
     * 拼班订单详情
     */
    @FormUrlEncoded
    @POST("splicing-order!view")
    Observable<SplicingOrderViewBean> queryJoinOrderDetails(@Field(value = "accessToken") String query_driveType,
                                                            @Field(value = "id") String id);

    /**
     * 模板
     */
    @FormUrlEncoded
    @POST("course-template!view")
    Observable<LearnCourseTemplateResultEntity> queryCourseTemplate(@Field(value = "id") String id);

    /**
     * 订课记录详情
     */
    @FormUrlEncoded
    @POST("course-record!view")
    Observable<LearnCourseDetailResult> queryCourseDetailInfo(@Field(value = "accessToken") String accessToken,
                                                              @Field(value = "id") String id);

    /**
     * 订课记录列表
     */
    @FormUrlEncoded
    @POST("course-record!search")
    Observable<LearnCourseHistoryResult> queryCourseHistory(@Field("accessToken") String accessToken,
                                                            @Field("query.productType") int productType,
                                                            @Field("query.begin") int begin);

    /**
     * cmscategory
     */
    @GET("cms-category!list")
    Observable<FindCategoryResult> queryFindCategory();

    /**
     * 默认分类
     */
    @FormUrlEncoded
    @POST("cms-article!search")
    Observable<FindArticleResult> queryFindArticles(@Field(value = "query.tag") String tag);

    /**
     * 搜索，分页搜索
     */
    @FormUrlEncoded
    @POST("cms-article!search")
    Observable<FindArticleResult> queryFindArticles(@Field(value = "query.tag") String tag,
                                                    @Field(value = "query.title") String title,
                                                    @Field(value = "query.cmsCategoryId") String cmsCategoryId,
                                                    @Field(value = "query.begin") int begin);

    /**
     * 课程模板
     */
    @FormUrlEncoded
    @POST("course-template!view")
    Observable<learnRecordBean> querySeeLearn(@Field("id") String id);

    /**
     * 购票接口
     */
    @FormUrlEncoded
    @POST("/sku-order!getSkuOrderItem")
    Observable<String> getSkuOrderItem(
            @Field(value = "accessToken") String accessToken,
            @Field(value = "id") String id);

    /***************场地预约****************/
    /**
     * 新增或编辑约场接口
     */
    @FormUrlEncoded
    @POST("/appointment!save")
    Observable<String> appointmentSave(@Field(value = "accessToken") String accessToken,
                                       @Field("appointment.maxNum") String maxNum,
                                       @Field("appointment.startNum") String startNum,
                                       @Field("appointment.needNum") String needNum,
                                       @Field("appointment.venues.id") String venuesId,
                                       @Field("appointment.isCoach") String isCoach,
                                       @Field("appointment.isBall") String isBall,
                                       @Field("appointment.remark") String remark,
                                       @Field("appointment.isCancel") String isCancel,
                                       @Field("appointment.price") String price);

    /**
     * 约场列表搜索参与局列表
     */
    @FormUrlEncoded
    @POST("/appointment!search")
    Observable<String> appointmentSearch(@Field(value = "query.venuesId") String venuesId,
                                         @Field(value = "dateTime") String dateTime,
                                         @Field(value = "query.begin") int begin);

    /**
     * 约场详情
     */
    @FormUrlEncoded
    @POST("appointment-order!joinInfo")
    Observable<String> queryAppointmentVenuesInfo(@Field(value = "accessToken") String accessToken,
                                                  @Field(value = "id") String id);

    /**
     * 约场订单详情
     */
    @FormUrlEncoded
    @POST("/appointment-order!view")
    Observable<String> appointmentOrderInfo(@Field(value = "accessToken") String accessToken,
                                            @Field(value = "id") String id);

    /**
     * 取消约场
     */
    @FormUrlEncoded
    @POST("/appointment-order!cancel")
    Observable<NormalBean> cancelMyAppointment(@Field(value = "accessToken") String accessToken,
                                               @Field(value = "id") String id);

    /**
     * 参与我的
     */
    @FormUrlEncoded
    @POST("/appointment-order!mineSearch")
    Observable<String> getMyParticipationAppointment(@Field(value = "accessToken") String accessToken,
                                                     @Field(value = "query.begin") String begin);

    /**
     * 删除参与我的约场
     */
    @FormUrlEncoded
    @POST("/appointment-order!delete")
    Observable<String> delMyParticipationAppointment(@Field(value = "accessToken") String accessToken,
                                                     @Field(value = "id") String id);

    /**
     * Posts to the same /appointment-order!cancel path with the same two fields as
     * cancelMyAppointment, but receives the reply as raw text, so the caller must parse success or
     * failure itself. Changing the reply format affects this caller and the NormalBean-based one
     * differently.
     */
    @FormUrlEncoded
    @POST("/appointment-order!cancel")
    Observable<String> cancelMyParticipationAppointment(@Field(value = "accessToken") String accessToken,
                                                        @Field(value = "id") String id);

    /**
     * Cancels on the appointment path instead of appointment-order, the same split used by
     * getMyReleaseAppointment and delMyReleaseAppointment on one side and the participation calls
     * on the other. The id must therefore belong to a published appointment, not a join order. The
     * reply is returned as unparsed text.
     */
    @FormUrlEncoded
    @POST("/appointment!cancel")
    Observable<String> cancelMyReleaseAppointment(@Field(value = "accessToken") String accessToken,
                                                  @Field(value = "id") String id);

    /**
     * 参与我的约场接口
     */
    @FormUrlEncoded
    @POST("/appointment-order!saveOrder")
    Observable<String> confirmJoinAppointment(@Field(value = "accessToken") String accessToken,
                                              @Field(value = "appointmentOrder.appointment.id") String appointmentId,
                                              @Field(value = "appointmentOrder.couponDiscount") String couponDiscount,
                                              @Field(value = "couponIds") String couponIds,
                                              @Field(value = "appointmentOrder.price") String price,
                                              @Field(value = "appointmentOrder.amount") String amount,
                                              @Field(value = "appointmentOrder.consignee") String consignee,
                                              @Field(value = "appointmentOrder.phone") String phone);

    /**
     * 约场订单支付
     */
    @FormUrlEncoded
    @POST("/appointment-order!payOrder")
    Observable<String> payAppointmentOrder(@Field("accessToken") String accessToken,
                                           @Field("id") String id,
                                           @Field("appointmentOrder.channel") String channel);

    /**
     * 获取约场球友
     */
    @FormUrlEncoded
    @POST("/appointment!getUsers")
    Observable<String> getAppointmentUsers(@Field(value = "accessToken") String accessToken,
                                           @Field(value = "id") String id);

    /**
     * 评价约场球友
     */
    @FormUrlEncoded
    @POST("/appointment!appraise")
    Observable<String> releaseAppraise(@Field(value = "accessToken") String accessToken,
                                       @Field(value = "id") String id,
                                       @Field(value = "ids") String ids);

    /**
     * 评价约场球友
     */
    @FormUrlEncoded
    @POST("/appointment-order!appraise")
    Observable<String> joinAppraise(@Field(value = "accessToken") String accessToken,
                                    @Field(value = "id") String id,
                                    @Field(value = "ids") String ids);

    /**
     * 我的约场列表投放的
     */
    @FormUrlEncoded
    @POST("/appointment!mineSearch")
    Observable<String> getMyReleaseAppointment(@Field(value = "accessToken") String accessToken,
                                               @Field(value = "query.begin") String begin);

    /**
     * 我的投放删除
     */
    @FormUrlEncoded
    @POST("/appointment!delete")
    Observable<String> delMyReleaseAppointment(@Field(value = "accessToken") String accessToken,
                                               @Field(value = "id") String id);

    /**
     * 约场详情
     */
    @FormUrlEncoded
    @POST("/appointment!view")
    Observable<String> appointmentOrderInfo(@Field(value = "id") String id);

    /**
     * Requests share details for an appointment id with no accessToken. The reply maps to
     * ShareDetailsBean, the same bean used by the booking, invite, match and match-result share
     * calls, so one share screen can consume any of them. The path has no leading "/" and resolves
     * against the base URL's path.
     */
    @FormUrlEncoded
    @POST("share!shareForAppointment")
    Observable<ShareDetailsBean> appointmentShare(@Field(value = "id") String id);


    /**
     * 教程综合信息接口
     */
    @FormUrlEncoded
    @POST("venues-coach!coachTopView")
    Observable<CoachMarageTopViewBean> getCoachMarageTopView(@Field(value = "accessToken") String accessToken);

    /**
     * 购票运动搜索接口
     */
    @FormUrlEncoded
    @POST("sku-order!skuInfo")
    Observable<SkuOrderSkuIfoBean> getSkuOrderSkuInfo(@Field(value = "accessToken") String accessToken,
                                                      @Field(value = "skus") String skus);

    /**
     * 行政接口
     */
    @FormUrlEncoded
    @POST("duty!list")
    Observable<TeachingDutyResult> queryTeachingDuty(@Field(value = "accessToken") String venuesId,
                                                     @Field(value = "venuesId") String id);

    /**
     * 行政签到
     */
    @FormUrlEncoded
    @POST("sign-in!save")
    Observable<Result> teachingDutySing(@Field(value = "accessToken") String accessToken,
                                        @Field(value = "query.venuesId") String venuesId);

    /**
     * 教练的场地列表
     */
    @FormUrlEncoded
    @POST("venues-coach!list")
    Observable<CoachTeachingVenuesResult> queryTeachingVenues(@Field(value = "accessToken") String accessToken);

    /**
     * 拼班卡列表
     */
    @FormUrlEncoded
    @POST("splicing-card!search")
    Observable<MyPinBanCardListBean> queryPinBanCardList(@Field(value = "accessToken") String accessToken,
                                                         @Field(value = "query.productType") int productType,
                                                         @Field(value = "query.begin") int begin);

    /**
     * 课程记录详情
     */
    @FormUrlEncoded
    @POST("course-record!view")
    Observable<CurrilumRecordInfoBean> queryPinBanCurrilumInfo(@Field(value = "accessToken") String accessToken,
                                                               @Field(value = "id") String id);

    /**
     * 删除课程记录
     */
    @FormUrlEncoded
    @POST("course-record!delete")
    Observable<NormalBean> delPinBanCurrilumRecord(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 课程记录的学员
     */
    @FormUrlEncoded
    @POST("course-record!getUsers")
    Observable<PinBanSendFllowersBean> getPinUsers(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 给学员送花
     */
    @FormUrlEncoded
    @POST("course-record!sendFlower")
    Observable<NormalBean> sendPinBanUsersFllowes(@Field("accessToken") String accessToken,
                                                  @Field("id") String id,
                                                  @Field("ids") String ids);

    /**
     * 教练任务详情
     */
    @FormUrlEncoded
    @POST("academic-course-coach!view")
    Observable<CoachTaskInfoBean> getCoachTaskInfo(@Field(value = "accessToken") String accessToken,
                                                   @Field(value = "id") String id);


    /**
     * 教练规定的待上课列表
     */
    @FormUrlEncoded
    @POST("academic-course-coach!waitingForClassSearch")
    Observable<CoachManagerTaskBean> getCoachDaiTaskList(@Field(value = "accessToken") String accessToken,
                                                         @Field(value = "query.venuesId") String venuesId,
                                                         @Field(value = "query.begin") int begin);


    /**
     * 教练任务列表
     */
    @FormUrlEncoded
    @POST("academic-course-coach!search")
    Observable<CoachManagerTaskBean> getCoachTaskList(@Field(value = "accessToken") String accessToken,
                                                      @Field(value = "query.venuesId") String venuesId,
                                                      @Field(value = "query.academicCourseState") int academicCourseState,
                                                      @Field(value = "query.begin") int begin);

    /**
     * 确认教学任务
     */
    @FormUrlEncoded
    @POST("academic-course-coach!update")
    Observable<Result> doTeachingTaskConfirm(@Field(value = "accessToken") String accessToken,
                                             @Field(value = "id") String id);

    /**
     * 取消教务课程
     */
    @FormUrlEncoded
    @POST("academic-course!academicCancel")
    Observable<Result> cancelTBOrder(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 交订单接口
     */
    @FormUrlEncoded
    @POST("sku-order!saveOffline")
    Observable<Result> submitTVBBOrder(@FieldMap Map<String, String> map);

    /**
     * 教练的场地列表
     */
    @FormUrlEncoded
    @POST("venues-coach!list")
    Observable<CoachMarageVenuesBean> getCoachMarageVenues(@Field(value = "accessToken") String accessToken);


    /**
     * 城市内的场地列表
     */
    @FormUrlEncoded
    @POST("venues!list")
    Observable<TeachingVenuesAvailableResult> queryTeachingAvailableVenues(@Field(value = "query.cityId") String cityId);


    /**
     * 搜索场地
     */
    @FormUrlEncoded
    @POST("venues!list")
    Observable<CoachAddVenueBean> getCoachVenuesList(@Field(value = "query.name") String name);

    /**
     * 你是否是这个教练
     */
    @FormUrlEncoded
    @POST("identify!view")
    Observable<QueryCoachBean> queryCoach(@Field(value = "accessToken") String accessToken);

    /**
     * 教练认证信息
     */
    @FormUrlEncoded
    @POST("identify!view")
    Observable<CoachAuthenticationInfoResult> queryCoachAuthenticationInfo(@Field("accessToken") String accessToken);

    /**
     * 提交教练认证
     */
    @FormUrlEncoded
    @POST("identify!coach")
    Observable<Result> coachAuthentication(@FieldMap Map<String, String> map);

    /**
     * 提交数据
     */
    @FormUrlEncoded
    @POST("identify-log!save")
    Observable<NormalBean> updateCoachInfo(@FieldMap HashMap<String, String> map);


    /**
     * 中心信息接口
     */
    @FormUrlEncoded
    @POST("venues-center!topView")
    Observable<VenuesCenterResult> queryTeachingVenuesCenterInfo(@Field(value = "accessToken") String accessToken);

    /**
     * 预约模块
     */
    @FormUrlEncoded
    @POST("venues-coach!centerList")
    Observable<CoachCenterResult> queryCoachCenterInfo(@Field(value = "accessToken") String accessToken);

    /**
     * 今日场地
     */
    @FormUrlEncoded
    @POST("venues-center!todayVenues")
    Observable<TVTodayInfoResult> queryTVTodayInfo(@Field(value = "accessToken") String accessToken,
                                                   @Field(value = "id") String id);

    /**
     * 教练信息
     */
    @FormUrlEncoded
    @POST("venues-coach!coachPersonalView")
    Observable<CoachHostBaseInfoResult> queryCoachHostBase(@Field(value = "accessToken") String accessToken);


    /**
     * 教练信息
     */
    @FormUrlEncoded
    @POST("venues-coach!coachInfoView")
    Observable<CoachHostTeachingInfoResult> queryCoachDetailInfo(@Field(value = "accessToken") String accessToken);

    /**
     * 指定教练信息
     */
    @FormUrlEncoded
    @POST("venues-coach!coachInfoViewById")
    Observable<CoachHostTeachingInfoResult> queryVenueCoachDetailInfo(@Field("id") String id);

    /**
     * 指定教练信息
     */
    @FormUrlEncoded
    @POST("venues-coach!coachPersonalViewById")
    Observable<CoachHostBaseInfoResult> queryVenueCoachHostBase(@Field("id") String id);

    /**
     * 订单列表接口
     */
    @FormUrlEncoded
    @POST("sku-order!searchVenuesCenter")
    Observable<VenusOrdersResult> queryTeachingVenuesOrders(@Field(value = "accessToken") String accessToken,
                                                            @Field(value = "query.venuesState") int venuesState,
                                                            @Field(value = "query.begin") int begin);

    /**
     * 当前场地运动
     */
    @FormUrlEncoded
    @POST("sku!getSkuByDate")
    Observable<TVBBSkuBean> queryVenuesSkuByDate(@Field(value = "id") String id,
                                                 @Field(value = "datetime") String dateTime);

    /**
     * 代订列表
     */
    @FormUrlEncoded
    @POST("sku!getSkuByDate")
    Observable<TeachingVenuesSkuResult> queryTeachingVenuesSkuByDate(@Field(value = "id") String id,
                                                                     @Field(value = "datetime") String dateTime);

    /**
     * 代订接口
     */
    @FormUrlEncoded
    @POST("sku-order!offlineView")
    Observable<TVBBSubmitOrderInfoResult> queryTVBBSubmitOrderInfo(@Field(value = "accessToken") String accessToken,
                                                                   @Field(value = "skus") String skus);

    /**
     * 购票教练列表
     **/
    @FormUrlEncoded
    @POST("duty!coachList")
    Observable<VenuesCoachResult> queryTVBBCoachList(@Field(value = "skus") String skus);


    /**
     * 保存场地内教练
     */

    @FormUrlEncoded
    @POST("academic-course!allocationCoach")
    Observable<NormalBean> saveVenueCoach(@FieldMap HashMap<String, String> map);

    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("/user!personalView")
    Observable<String> userPersonalView(
            @Field(value = "accessToken") String accessToken);


    /**
     * Requests share details for a match result, separate from joinMatchShare, which posts to
     * share!shareForMatch. Both send only the id, so which share page comes back depends on the
     * method called, not on any argument. The id is a match id; no token is involved.
     */
    @FormUrlEncoded
    @POST("share!shareForMatchResult")
    Observable<ShareDetailsBean> matchResultShare(@Field("id") String id);

    /**
     * 成员列表
     */
    @FormUrlEncoded
    @POST("match-team!list")
    Observable<MatchRosterResult> queryMatchRoster(@Field("query.matchId") String matchId);

    /**
     * 删除人员
     */
    @FormUrlEncoded
    @POST("/match-team-item!delete")
    Observable<Result> delRoster(@Field("id") String id);

    /**
     * 通知
     */
    @FormUrlEncoded
    @POST("match-notice!list")
    Observable<MatchAnnouncementsResult> queryMatchAnnouncements(@Field("query.matchId") String matchId);

    /**
     * 删除通知
     */
    @FormUrlEncoded
    @POST("/match-notice!delete")
    Observable<Result> delAnnouncement(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 增加通知
     */
    @FormUrlEncoded
    @POST("/match-notice!save")
    Observable<Result> addAnnouncement(@Field("accessToken") String accessToken, @Field("matchNotice.title") String title, @Field("matchNotice.content") String content, @Field("matchNotice.match.id") String matchId);

    /**
     * 通知常用标签
     */
    @POST("/match-notice-tag!list")
    Observable<AnnounceLabel> queryCommonLabel();

    /**
     * 通知详情
     */
    @FormUrlEncoded
    @POST("match-notice!view")
    Observable<MatchAnnouncementResult> queryMatchAnnouncement(@Field("id") String id);

    /**
     * 对阵
     */
    @FormUrlEncoded
    @POST("match-schedule!list")
    Observable<MatchAgainstResult> queryMatchAgainst(@Field("query.matchId") String matchId);

    /**
     * 对阵
     */
    @FormUrlEncoded
    @POST("match-schedule!list")
    Observable<MatchAgainstResult> queryMatchAgainstNew(@Field("query.matchId") String matchId);

    /**
     * 赛事轮次
     */
    @FormUrlEncoded
    @POST("match-schedule!save")
    Observable<Result> addMatchSchedule(@Field("accessToken") String accessToken, @Field("matchSchedule.name") String name, @Field("matchSchedule.match.id") String matchId);

    /**
     * 保存报名信息
     */
    @FormUrlEncoded
    @POST("match-user-info!save")
    Observable<String> addMatchUserInfo(@FieldMap Map<String, String> map);

    /**
     * 个人中心信息接口
     */
    @FormUrlEncoded
    @POST("user!update")
    Observable<SplicingOrderSaveBean> modifyUserInfo(@FieldMap Map<String, String> hashMap);

    /**
     * 参赛成员列表
     */
    @FormUrlEncoded
    @POST("/match-team!matchUserInfo")
    Observable<MatchAddUserResult> getMatchDatiels(@Field("accessToken") String accessToken);

    /**
     * 添加成员
     */
    @FormUrlEncoded
    @POST("match-team!check")
    Observable<MatchAddUserResult> matchAddVerifyUser(@Field("matchId") String matchId, @Field("mobile") String mobile);

    /**
     * 参赛报名
     */
    @FormUrlEncoded
    @POST("match-apply!save")
    Observable<Result> submitMatch(@FieldMap Map<String, String> map);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("match-order!payOrder")
    Observable<String> matchOrderPay(@Field("accessToken") String accessToken, @Field("id") String id, @Field("matchOrder.channel") String orderType);

    /**
     * 合作申请
     */
    @FormUrlEncoded
    @POST("apply!save")
    Observable<Result> submitPartnership(@FieldMap Map<String, String> map);

    /**
     * 支付保存订单
     */
    @FormUrlEncoded
    @POST("match-order!saveOrder")
    Observable<MatchOrderSaveBean> submitMatchOrder(@FieldMap Map<String, String> map);

    /**
     * 赛事订单详情
     */
    @FormUrlEncoded
    @POST("match-order!view")
    Observable<MatchOrderViewBean> matchOrderDetails(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 赛事订单详情
     */
    @FormUrlEncoded
    @POST("match-order!view")
    Observable<MatchOrderViewBean> matchOrderInfo(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 取消赛事订单
     */
    @FormUrlEncoded
    @POST("/match-order!cancel")
    Observable<Result> cancelMatchOrder(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 报名详情
     */
    @FormUrlEncoded
    @POST("match-user-info!view")
    Observable<String> queryMatchUserInfo(@Field("accessToken") String accessToken,
                                          @Field("id") String id);

    /**
     * 对买详情
     */
    @FormUrlEncoded
    @POST("/match-vs!viewScores")
    Observable<MatchVsViewScoresBean> queryMatchVs(@Field("accessToken") String accessToken,
                                                   @Field("id") String id);

    /**
     * 第一次找详情信息
     */
    @FormUrlEncoded
    @POST("match-value!view")
    Observable<GameValueFirstResult> queryMatchValueView(@Field("accessToken") String accessToken);

    /**
     * 我的排名
     */
    @FormUrlEncoded
    @POST("match-value!getMineRanking")
    Observable<String> queryMineRanking(@Field("accessToken") String accessToken);

    /**
     * 全国排名
     */
    @FormUrlEncoded
    @POST("match-value!getCountryRanking")
    Observable<String> queryAdultCountryRanking(@Field("accessToken") String accessToken,
                                                @Field("query.male") String male,
                                                @Field("query.begin") int begin);

    /**
     * 全国排名
     */
    @FormUrlEncoded
    @POST("little-horse-value!getCountryRanking")
    Observable<String> queryWholeCountryRanking(@Field("accessToken") String accessToken,
                                                @Field("utype") String utype,
                                                @Field("query.begin") int begin);

    /**
     * 全省排名
     */
    @FormUrlEncoded
    @POST("little-horse-value!getProvinceRanking")
    Observable<String> queryChildrenProvinceRanking(@Field("accessToken") String accessToken,
                                                    @Field("utype") String utype,
                                                    @Field("query.begin") int begin);

    /**
     * 全市排名
     */
    @FormUrlEncoded
    @POST("little-horse-value!getCityRanking")
    Observable<String> queryChildrenCityRanking(@Field("accessToken") String accessToken,
                                                @Field("utype") String utype,
                                                @Field("query.begin") int begin);

    /**
     * 小马我的排名
     */
    @FormUrlEncoded
    @POST("little-horse-value!getMineRanking")
    Observable<String> queryXiaomaMineRanking(@Field("accessToken") String accessToken);

    /**
     * 全市排名
     */
    @FormUrlEncoded
    @POST("match-value!getCityRanking")
    Observable<String> queryCityRanking(@Field("accessToken") String accessToken,
                                        @Field("query.male") String male,
                                        @Field("query.begin") int begin);

    /**
     * 全省排名
     */
    @FormUrlEncoded
    @POST("match-value!getProvinceRanking")
    Observable<String> queryProvinceRanking(@Field("accessToken") String accessToken,
                                            @Field("query.male") String male,
                                            @Field("query.begin") int begin);

    /**
     * 小马值
     */
    @FormUrlEncoded
    @POST("little-horse-value!view")
    Observable<LittleHorseResult> queryLittleHorseView(@Field("accessToken") String accessToken);

    /**
     * 孩子信息
     */
    @FormUrlEncoded
    @POST("children-info!view")
    Observable<ChildrenInfoResult> queryChildrenInfo(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 提交孩子信息
     */
    @FormUrlEncoded
    @POST("children-info!save")
    Observable<Result> submitChildrenInfo(@FieldMap Map<String, String> map);

    /**
     * 按城市排名
     */
    @FormUrlEncoded
    @POST("match-value!getCityRankingByCity")
    Observable<String> loadMatchRankingByCity(@Field("accessToken") String accessToken,
                                              @Field("query.cityId") String token,
                                              @Field("query.male") String male,
                                              @Field("query.begin") int begin);

    /**
     * 按省排名
     */
    @FormUrlEncoded
    @POST("match-value!getProvinceRankingByCity")
    Observable<String> loadMatchRankingByProvince(@Field("accessToken") String accessToken,
                                                  @Field("query.cityId") String token,
                                                  @Field("query.male") String male,
                                                  @Field("query.begin") int begin);

    /**
     * 解散球队
     */
    @FormUrlEncoded
    @POST("/match-team!delete")
    Observable<Result> deleteTeam(
            @Field(value = "id") String id);

    /**
     * 我对阵里的比赛
     */
    @FormUrlEncoded
    @POST("match-schedule!mineList")
    Observable<MatchAgainstResult> queryMyMatchAgainst(@Field("accessToken") String accessToken, @Field("matchId") String matchId);


    /**
     * 找人菜单我创建的
     */
    @FormUrlEncoded
    @POST("match-schedule!executiveList")
    Observable<MatchAgainstResult> queryMatchAgainstMyCreat(@Field("accessToken") String accessToken, @Field("matchId") String matchId);

    /**
     * 找人菜单我参加的
     */
    @FormUrlEncoded
    @POST("match-schedule!mineList")
    Observable<MatchAgainstResult> queryMatchAgainstMyJoin(@Field("accessToken") String accessToken, @Field("matchId") String matchId);


    /**
     * 赛事详情
     */
    @FormUrlEncoded
    @POST("match!view")
    Observable<MatchNoticeResult> queryMatchNotice(@Field("id") String id, @Field("accessToken") String token);


    /**
     * 赛事结果
     */
    @FormUrlEncoded
    @POST("match!result")
    Observable<MatchResultResult> queryMatchResult(@Field("id") String id);


    /**
     * 对买详情
     */
    @FormUrlEncoded
    @POST("match!topView")
    Observable<MatchCarinInfoResult> queryMatchCardInfo(@Field("id") String id);

    /**
     * 赛事订单信息
     */
    @FormUrlEncoded
    @POST("match!viewOrder")
    Observable<MatchViewOrderBean> queryMatchInfo(@Field("accessToken") String accessToken, @Field("id") String id);


    /**
     * Creates a pairing inside a match round by posting matchScheduleId and the two sides aId and
     * bId as top-level fields. addMatchSchedule, by contrast, uses the nested matchSchedule.name
     * form. The server binds these exact names, so renaming them or switching to the nested form
     * changes what arrives. Only a Result comes back; court and score changes for the pairing go
     * through submitCourt and the two score-update calls.
     */
    @FormUrlEncoded
    @POST("match-vs!save")
    Observable<Result> matchVsSave(@Field(value = "accessToken") String accessToken, @Field(value = "matchScheduleId") String matchScheduleId, @Field(value = "aId") String aId, @Field(value = "bId") String bId);


    /**
     * 查看订场信息
     */
    @FormUrlEncoded
    @POST("/match-vs!viewSkuOrder")
    Observable<MatchSeeBookingBean> queryMatchBookingInfo(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 赛事分享
     */
    @FormUrlEncoded
    @POST("share!shareForMatch")
    Observable<ShareDetailsBean> joinMatchShare(@Field("id") String id);

    /**
     * Lists matches for a city through match!search without a token. begin is a primitive int, so
     * it is always sent, and 0 is sent when no page is given. A null cityId is dropped, not sent
     * empty, which leaves the city filter off the request.
     */
    @FormUrlEncoded
    @POST("match!search")
    Observable<MatchEqualScoreResult> queryMatchEqualScoreList(@Field("query.cityId") String cityId,
                                                               @Field("query.begin") int begin);

    /**
     * 场地列表
     */
    @FormUrlEncoded
    @POST("venues!search")
    Observable<MatchVenuesResult> queryVenuesList(@Field("query.cityId") String cityId,
                                                  @Field("query.begin") int begin);

    /**
     * 场地产品列表
     */
    @FormUrlEncoded
    @POST("product-venues!list")
    Observable<String> queryVenuesProducts(@Field("query.venuesId") String venuesId);

    /**
     * 场地产品列表
     */
    @FormUrlEncoded
    @POST("product-venues!list")
    Observable<VenuesProductResultEntity> queryLearnProducts(@Field("query.venuesId") String venuesId);

    /**
     * 场地产品详情
     */
    @FormUrlEncoded
    @POST("product-venues!view")
    Observable<VenuesProductInfoResultEntity> queryVenuesProductInfo(@Field("id") String id,
                                                                     @Field("playType") int playType);

    /**
     * 我参与的半满赛事
     */
    @FormUrlEncoded
    @POST("match-order!search")
    Observable<MyHalvedMatchResult> getMyParticipationHalvedMatch(@Field("accessToken") String token, @Field("query.begin") String begin);

    /**
     * 取消我参与的半满赛事
     */
    @FormUrlEncoded
    @POST("/match-order!cancel")
    Observable<NormalBean> cancleMyParticipationHalvedMatch(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 删除我参与的半满赛事
     */
    @FormUrlEncoded
    @POST("/match-order!delete")
    Observable<NormalBean> delMyParticipationHalvedMatch(@Field("accessToken") String token, @Field("id") String id);


    /**
     * 我发布的半满赛事
     */
    @FormUrlEncoded
    @POST("/match!mainMatch")
    Observable<MyHalvedMatchResult> getMyReleaseHalvedMatch(@Field("accessToken") String token, @Field("query.begin") String begin);

    /**
     * 删除我发布的半满赛事
     */
    @FormUrlEncoded
    @POST("/match!delete")
    Observable<NormalBean> delMyReleaseHalvedMatch(@Field("accessToken") String token, @Field("id") String id);


    /**
     * 取消组班
     */
    @FormUrlEncoded
    @POST("invite-order!cancel")
    Observable<NormalBean> cancleZuBanRecord(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 用户资料
     */
    @FormUrlEncoded
    @POST("user!userDataView")
    Observable<UserInfoResult> queryUserInfo(@Field("id") String id);

    /**
     * 用户主页
     */
    @FormUrlEncoded
    @POST("user!personalView")
    Observable<UserHostResult> queryUserHostInfo(@Field("id") String id);


    /**
     * 删除组班
     */
    @FormUrlEncoded
    @POST("invite-order!delete")
    Observable<NormalBean> delZuBanRecord(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 我组班列表
     */
    @FormUrlEncoded
    @POST("invite-order!search")
    Observable<InviteOrderSearchBean> queryMyZuBanList(@Field("accessToken") String token,
                                                       @Field("query.productType") int productType,
                                                       @Field("query.begin") int begin);

    /**
     * 我拼班列表
     */
    @FormUrlEncoded
    @POST("splicing-order!search")
    Observable<SplicingOrderSearchBean> getSplicingOrderRerord(@Field("accessToken") String token,
                                                               @Field("query.productType") String productType,
                                                               @Field("query.begin") int begin);

    /**
     * 拼班订单详情
     */
    @FormUrlEncoded
    @POST("splicing-order!view")
    Observable<PinBanOrderInfoBean> getSplicingOrderInfo(@Field("accessToken") String token,
                                                         @Field("id") String id);

    /**
     * 删除拼班订单
     */
    @FormUrlEncoded
    @POST("splicing-order!delete")
    Observable<NormalBean> deleteSplicingOrderRerord(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 取消拼班订单
     */
    @FormUrlEncoded
    @POST("splicing-order!cancel")
    Observable<NormalBean> cancleSplicingOrderRerord(@Field("accessToken") String token, @Field("id") String id);


    /**
     * 我记录列表
     */
    @FormUrlEncoded
    @POST("splicing!search")
    Observable<SplicingSearchBean> getSplicingRerord(@Field("accessToken") String token,
                                                     @Field("query.splicingCardId") String splicingCardId,
                                                     @Field("query.begin") int begin);

    /**
     * 我记录删除
     */
    @FormUrlEncoded
    @POST("splicing!delete")
    Observable<NormalBean> deleteSplicingRerord(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 我记录取消
     */
    @FormUrlEncoded
    @POST("splicing!cancel")
    Observable<NormalBean> cancleSplicingRerord(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 我记录取消
     */
    @FormUrlEncoded
    @POST("splicing!cancel")
    Observable<NormalBean> splicingcancel(@Field("accessToken") String token, @Field("id") String id);


    /**
     * 我记录查看
     */
    @FormUrlEncoded
    @POST("splicing!view")
    Observable<SplicingViewBean> splicingView(@Field("accessToken") String token, @Field("id") String id);

    /**
     * 我记录列表
     */
    @FormUrlEncoded
    @POST("course-record!search")
    Observable<CourseRecordSearchBean> getMyPinBanCurriculumRecord(@Field("accessToken") String token,
                                                                   @Field("query.productType") String productType,
                                                                   @Field("query.begin") int begin);

    /**
     * 我记录列表
     */
    @FormUrlEncoded
    @POST("course-record!search")
    Observable<CourseRecordSearchBean> getMyZuBanCurriculumRecord(@Field("accessToken") String token,
                                                                  @Field("query.productType") String productType,
                                                                  @Field("query.begin") int begin);

    /**
     * 课程记录数量
     */
    @FormUrlEncoded
    @POST("course-record!count")
    Observable<MyRecordCountBean> getRecordCount(@Field("accessToken") String token,
                                                 @Field("query.productType") String productType);


    /**
     * 选择场馆
     */
    @FormUrlEncoded
    @POST("match!selectVenues")
    Observable<MatchSelecterVuenesBean> queryMatchSelectTopView(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 选我的场馆
     */
    @FormUrlEncoded
    @POST("venues!search")
    Observable<VenuesResultList> queryMatchVenuesList(@Field("query.cityId") String cityId,
                                                      @Field("venuesIds") String venuesIds,
                                                      @Field("query.openSa") String openSa,
                                                      @Field("query.begin") int begin);

    /**
     * 球队详情
     */
    @FormUrlEncoded
    @POST("/match-team!view")
    Observable<MatchTeamViewResult> getMatchTeamInfo(@Field("id") String id);


    /**
     * 代提交比分
     */
    @FormUrlEncoded
    @POST("match-vs!updateScoreByExecutive")
    Observable<Result> submitReplaceMatchScore(@Field("accessToken") String accessToken,
                                               @Field("id") String id,
                                               @Field("aScore") String token,
                                               @Field("bScore") String father,
                                               @Field("scores") String query_driveType);

    /**
     * 比赛管理，结束总赛事
     */
    @FormUrlEncoded
    @POST("match!stopAllMatch")
    Observable<Result> matchFinish(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 比赛管理，开始比赛
     */
    @FormUrlEncoded
    @POST("/match!startMatch")
    Observable<Result> startMatch(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 提交比分
     */
    @FormUrlEncoded
    @POST("match-vs!updateScoreByNormal")
    Observable<Result> submitJoinMatchScore(@Field("accessToken") String accessToken,
                                            @Field("id") String id,
                                            @Field("aScore") String token,
                                            @Field("bScore") String father,
                                            @Field("scores") String query_driveType);

    /**
     * 比赛管理，结束比赛
     */
    @FormUrlEncoded
    @POST("match!stopMatch")
    Observable<Result> matchTongFenFinish(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * Deletes one of the user's coupons by id on user-coupon!delete and returns only a Result. The
     * ids come from the user-coupon family, as listed by queryMyCard through user-coupon!all. An
     * id from coupon!search names a coupon template, not a user coupon.
     */
    @FormUrlEncoded
    @POST("user-coupon!delete")
    Observable<Result> delMyCard(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * Loads one match message by id together with the token, and maps it to MessageDetailsBean.
     * The field names of the related writes show three levels. sendMsgToOppent creates a message
     * on a matchVs. commentMsg attaches a comment to matchMessage.id. replyMsg attaches a reply to
     * matchMessageComment.id. A reply therefore needs a comment id, not this message id.
     */
    @FormUrlEncoded
    @POST("match-message!view")
    Observable<MessageDetailsBean> queryMsgInfo(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 换球场
     */
    @FormUrlEncoded
    @POST("match-vs!updateCourtSn")
    Observable<Result> submitCourt(@Field(value = "accessToken") String accessToken,
                                   @Field(value = "id") String id, @Field(value =
            "matchVs.courtSn") String courtSn);

    /**
     * 回复留言
     */
    @FormUrlEncoded
    @POST("match-message-reply!save")
    Observable<Result> replyMsg(@Field(value = "accessToken") String accessToken, @Field(value =
            "matchMessageReply.matchMessageComment.id") String matchMessageCommentId, @Field(value = "matchMessageReply.content") String content);

    /**
     * 随便说点
     */
    @FormUrlEncoded
    @POST("match-message!save")
    Observable<Result> sendMsgToOppent(@Field(value = "accessToken") String accessToken, @Field(value = "matchMessage.matchVs.id") String matchVsId, @Field(value = "matchMessage.content") String content);

    /**
     * 留言
     */
    @FormUrlEncoded
    @POST("match-message-comment!save")
    Observable<Result> commentMsg(@Field(value = "accessToken") String accessToken, @Field(value = "matchMessageComment.matchMessage.id") String matchMessageId, @Field(value = "matchMessageComment.content") String content);

    /**
     * 教学任务详情
     */
    @FormUrlEncoded
    @POST("course-coach!view")
    Observable<TeachingTaskDetailResult> queryTeachingTaskDetail(@Field("accessToken") String accessToken, @Field("id") String id);

    /**
     * 教学任务列表
     */
    @FormUrlEncoded
    @POST("course-coach!search")
    Observable<TeachingTasksResult> queryTeachingTaskList(@Field("accessToken") String accessToken, @Field("query.type") int type, @Field("query.begin") int begin);

    /**
     * 添加场地
     */
    @FormUrlEncoded
    @POST("user-apply!save")
    Observable<Result> addTeachingVenues(@Field(value = "accessToken") String accessToken, @Field(value = "userApply.venues.id") String venuesId);

}
