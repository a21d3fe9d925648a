/*
 * Keeps app settings and user state as key/value entries in the default SharedPreferences file of
 * the given Context. Most getters read one key and fall back to a fixed default when it is absent,
 * and each matching setter writes that key and commits synchronously. The login user is stored as
 * a JSON string and decoded with Gson on read. The user and access-token beans are read through
 * ObjectUtils instead of preferences. All keys share one file, so every key string must stay
 * distinct from the others.
 */
package com.zenvara.tennis.util.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.http.entity.LoginResultEntity;
import com.google.gson.Gson;

public class SharedPrefUtil {
    /**
     * 选择的城市ID
     */
    private static final String SELECTOR_CITY_CODE = "selectedCityCode";
    /**
     * The string values of these constants are the keys actually stored on the device, so changing
     * a value makes data saved earlier unreachable.
     */
    private static final String SELECTOR_CITY_NAME = "selectedCityName";
    private static final String CITY_NAME_SHORT = "CityNameShort";

    /**
     * 是否打开过应用：
     */
    private static final String ISOPEN = "isOpen";
    // 支付主开关
    private static final String ISPAYSWITCH = "isPaySwitch";

    /**
     * 启动应用是否第一次
     */
    private static final String FIRSTIN_TAG = "FirstIn";
    /**
     * 启动应用次数
     */
    private static final String FIRSTIN_COUNT = "FirstInCount";
    /**
     * 登录保存用户
     */
    private static final String USER = "Transform";
    /**
     * 保存当前定位经纬
     */
    private static final String LOCATION_LAT = "LOCATION_LAT";
    /**
     * Longitude key; latitude is kept under LOCATION_LAT.
     */
    private static final String LOCATION_LNT = "LOCATION_LNT";
    /**
     * CITY_CODE and CITY_NAME hold the located city, separate from SELECTOR_CITY_CODE and
     * SELECTOR_CITY_NAME, which hold the city the user selected.
     */
    private static final String CITY_CODE = "CityCode";
    private static final String CITY_NAME = "CityName";
    /**
     * 用户选择支付方式（微信或者支付宝）
     */
    private static final String PAY_METHOD_CHANNEL = "PayMethodChannel";
    //是否查看了版本更新
    private static final String VERSION_CHUCK = "chuckVersion";

    /**
     * Each of these one-shot flags reads as true until its setter runs; the setters here only ever
     * write false.
     */
    private static final String FRIST_BOOKING = "fristBooking";
    private static final String FRIST_BOOKING_SUCCESS = "fristBookingSuccess";
    private static final String FRIST_BUYPINBANCARD_SUCCESS = "fristBuyPinbanCardSuccess";
    private static final String FRIST_BUYZUBANCARD_SUCCESS = "fristBuyZubanCardSuccess";
    private static final String FRIST_COMMITPINBAN_SUCCESS = "FRIST_COMMITPINBAN_SUCCESS";
    private static final String FRIST_COMMITPINBANSUCCESS_SUCCESS = "FRIST_COMMITPINBANSUCCESS_SUCCESS";

    /**
     * This key, and the wxUserToken, acceptPro and unionid keys below, are named by camelCase
     * constants but are used the same way as the upper-case ones.
     */
    private static final String platformMemberStatus="platformMemberStatus";
    private static final String wxUserTokenKey="wxUserToken";

    private static final String isAcceptPro = "acceptPro";
    private static final String unionid="unionid";

    /**
     * Returns 1 when no status has ever been saved.
     */
    public static int getMemberStatus(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getInt(platformMemberStatus, 1);
    }

    public static void saveMemberStatus(Context context, int isMember) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putInt(platformMemberStatus, isMember);
        // `commit` writes to disk on the calling thread before it returns; every setter in this
        // class uses it the same way.
        preferences.commit();
    }

    /**
     * Returns an empty string until `saveWXUserToken` has stored a token.
     */
    public static String getWXUserToken(Context context){
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(wxUserTokenKey, "");
    }


    public static void saveWXUserToken(Context context,String token){
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(wxUserTokenKey,token);
        preferences.commit();
    }

    /**
     * Returns an empty string until `saveWXUnionid` has stored a value.
     */
    public static String getWXUnionid(Context context){
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(unionid, "");
    }


    public static void saveWXUnionid(Context context,String wxUnionid){
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(unionid,wxUnionid);
        preferences.commit();
    }

    /**
     * Stays false until `saveIsAcceptPro` stores true.
     */
    public static boolean getIsAcceptPro(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(isAcceptPro, false);
    }

    public static void saveIsAcceptPro(Context context, boolean isAccept) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(isAcceptPro, isAccept);
        preferences.commit();
    }

    /**
     * Uses the inline key "AcceptTime" rather than a constant, so this getter and `saveAcceptTime`
     * must keep the same literal.
     */
    public static String getAcceptTime(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString("AcceptTime", "");
    }

    /**
     * Stores whatever string the caller passes as faceVersion under the "AcceptTime" key.
     */
    public static void saveAcceptTime(Context context, String faceVersion) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString("AcceptTime", faceVersion);
        preferences.commit();
    }

    /**
     * Returns the selected city id, or an empty string when none has been chosen.
     */
    public static String getSelectedCityId(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(SELECTOR_CITY_CODE, "");
    }

    /**
     * The value passed as newsVersion is stored as the selected city id.
     */
    public static void saveSelectedCityId(Context context, String newsVersion) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(SELECTOR_CITY_CODE, newsVersion);
        preferences.commit();
    }

    public static String getSelectedCityName(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(SELECTOR_CITY_NAME, "");
    }

    public static void saveSelectedCityName(Context context, String cityName) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(SELECTOR_CITY_NAME, cityName);
        preferences.commit();
    }

    /**
     * Read back by `getIsOpen`, which returns false until this has stored true.
     */
    public static void setIsOpen(Context context, boolean isopen) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(ISOPEN, isopen);
        preferences.commit();
    }


    public static boolean getIsOpen(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(ISOPEN, false);
    }

    /**
     * The pay switch is kept as a string rather than a boolean, and `getPaySwitch` returns an
     * empty string when it was never set.
     */
    public static void setPaySwitch(Context context, String isPaySwitch) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(ISPAYSWITCH, isPaySwitch);
        preferences.commit();
    }


    public static String getPaySwitch(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(ISPAYSWITCH, "");
    }

    /**
     * Writes false to the first-in key; because `getFirstIn` defaults to true, it returns true
     * until this runs once and false after that.
     */
    public static void setFisrtIn(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FIRSTIN_TAG, false);
        preferences.commit();
    }

    public static boolean getFirstIn(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FIRSTIN_TAG, true);
    }

    /**
     * Overwrites the stored count. To increase it, read `getFirstInCount`, add to it, then pass
     * the new total here; the stored value starts at 0.
     */
    public static void setFisrtInCount(Context context, int count) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putInt(FIRSTIN_COUNT, count);
        preferences.commit();
    }

    public static int getFirstInCount(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getInt(FIRSTIN_COUNT, 0);
    }


    /**
     * 存储登录用户信息
     *
     * @param context
     * @param loginUser
     */
    public static void setLoginUser(Context context, String loginUser) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(USER, loginUser);
        preferences.commit();
    }

    /**
     * 获取登录用户
     *
     * @param context
     * @return
     */
    public static LoginResultEntity getLoginUser(Context context) {
        // Reads the JSON stored by `setLoginUser`. An absent or empty value returns null without
        // calling Gson; otherwise Gson builds a new LoginResultEntity on each call. For example,
        // with nothing saved the read gives "" and the method returns null. Text that is not valid
        // JSON makes Gson throw.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        String loginUser = mySharedPre.getString(USER, "");
        if (!ESStrUtil.isEmpty(loginUser)) {
            Gson mGson = new Gson();
            return mGson.fromJson(loginUser, LoginResultEntity.class);
        }
        return null;
    }

    /**
     * 保存纬度
     *
     * @param context
     * @param lat
     */
    public static void saveLat(Context context, String lat) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(LOCATION_LAT, lat);
        preferences.commit();
    }

    /**
     * 获取纬度
     *
     * @param context
     * @return
     */
    public static String getLat(Context context) {
        // Returns an empty string when no latitude has been saved.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(LOCATION_LAT, "");
    }

    /**
     * Longitude is stored as text under LOCATION_LNT, the counterpart of `saveLat`.
     */
    public static void saveLnt(Context context, String lnt) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(LOCATION_LNT, lnt);
        preferences.commit();
    }

    /**
     * 获取经度
     *
     * @param context
     * @return
     */
    public static String getLnt(Context context) {
        // Returns an empty string when no longitude has been saved.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(LOCATION_LNT, "");
    }

    /**
     * Stores the located city code under CITY_CODE, which is separate from the selected city id.
     */
    public static void saveCurCityCode(Context context, String cityCode) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(CITY_CODE, cityCode);
        preferences.commit();
    }

    /**
     * 获取当前定位城市ID
     *
     * @param context
     * @return
     */
    public static String getCurCityCode(Context context) {
        // Returns an empty string when no located city code has been saved.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(CITY_CODE, "");
    }

    /**
     * Stores the located city name under CITY_NAME, which is separate from the selected city name.
     */
    public static void saveCurCityName(Context context, String cityName) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(CITY_NAME, cityName);
        preferences.commit();
    }

    /**
     * 获取当前定位城市名称
     *
     * @param context
     * @return
     */
    public static String getCurCityName(Context context) {
        // Returns an empty string when no located city name has been saved.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(CITY_NAME, "");
    }

    /**
     * 存储城市简称
     */
    public static void saveShortCityName(Context context, String shortCityName) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(CITY_NAME_SHORT, shortCityName);
        preferences.commit();
    }

    /**
     * 当前定位城市简称
     */
    public static String getShortCityName(Context context) {
        // Returns an empty string when no short name has been saved.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getString(CITY_NAME_SHORT, "");
    }

    /**
     * 用户选择支付方式:支付宝或者微信
     */
    public static void savePayMethodChannel(Context context, String channel) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(PAY_METHOD_CHANNEL, channel);
        preferences.commit();
    }

    /**
     * Falls back to "wx" when the user has never chosen a channel.
     */
    public static String getPayMethodChannel(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        // 默认微信支付
        return mySharedPre.getString(PAY_METHOD_CHANNEL, "wx");
    }

    /**
     * Reads through ObjectUtils under the key "userBean", not from preferences. The cast passes
     * null through, and an object of another type throws ClassCastException.
     */
    public static UserBean getUser(Context context) {
        return (UserBean) ObjectUtils.getObject(context, "userBean");
    }


    /**
     * Reads through ObjectUtils under the key "accessTokenBean", with the same cast rules as
     * `getUser`.
     */
    public static AccessTokenBean getAccessTokenBean(Context context){
        return (AccessTokenBean) ObjectUtils.getObject(context,"accessTokenBean");
    }


    /**
     * 说明：是否查看
     *
     * @param context
     */
    public static void setISee(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(VERSION_CHUCK, true);
        preferences.commit();
    }

    /**
     * Writes the given value, so passing false makes `getISee` report unseen again.
     */
    public static void setISee(Context context, boolean isSee) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(VERSION_CHUCK, isSee);
        preferences.commit();
    }

    /**
     * 说明：获取是否查看了
     *
     * @param context
     */
    public static boolean getISee(Context context) {
        // Returns false until one of the `setISee` methods has stored true.
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(VERSION_CHUCK, false);
    }

    /**
     * Writes false to the first-booking flag, which `getFrstBooking` otherwise reports as true.
     */
    public static void setFrstBooking(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FRIST_BOOKING, false);
        preferences.commit();
    }

    /**
     * Returns true until `setFrstBooking` has run once.
     */
    public static boolean getFrstBooking(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FRIST_BOOKING, true);
    }

    /**
     * Writes false to the first-booking-success flag.
     */
    public static void setFrstBookingSuccess(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FRIST_BOOKING_SUCCESS, false);
        preferences.commit();
    }

    /**
     * Returns true until `setFrstBookingSuccess` has run once.
     */
    public static boolean getFrstBookingSuccess(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FRIST_BOOKING_SUCCESS, true);
    }

    /**
     * Writes false to the first pin-ban card purchase flag.
     */
    public static void setFrstBuyPinBanCardSuccess(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FRIST_BUYPINBANCARD_SUCCESS, false);
        preferences.commit();
    }

    /**
     * Returns true until `setFrstBuyPinBanCardSuccess` has run once.
     */
    public static boolean getFrstBuyPinBanCardSuccess(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FRIST_BUYPINBANCARD_SUCCESS, true);
    }

    /**
     * Writes false to the FRIST_COMMITPINBAN_SUCCESS flag.
     */
    public static void setFrstCommitPinBanSuccess(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FRIST_COMMITPINBAN_SUCCESS, false);
        preferences.commit();
    }

    /**
     * Returns true until `setFrstCommitPinBanSuccess` has run once.
     */
    public static boolean getFrstCommitPinBanSuccess(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FRIST_COMMITPINBAN_SUCCESS, true);
    }

    /**
     * Writes false to the FRIST_COMMITPINBANSUCCESS_SUCCESS flag, which is separate from
     * FRIST_COMMITPINBAN_SUCCESS.
     */
    public static void setFrstCommitPinBanSuccessSuccess(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putBoolean(FRIST_COMMITPINBANSUCCESS_SUCCESS, false);
        preferences.commit();
    }

    /**
     * Returns true until `setFrstCommitPinBanSuccessSuccess` has run once.
     */
    public static boolean getFrstCommitPinBanSuccessSuccess(Context context) {
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        return mySharedPre.getBoolean(FRIST_COMMITPINBANSUCCESS_SUCCESS, true);
    }

    /**
     * Takes no Context and reads through `TennisApplication.getInstance()` instead. It returns 0
     * when no ball id has been saved.
     */
    public static int getBallID(){
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(TennisApplication.getInstance());
        return mySharedPre.getInt("BALL_ID",0);
    }

    /**
     * Uses the application instance like `getBallID`, under the same "BALL_ID" literal.
     */
    public static void setBallID(int ballId){
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(TennisApplication.getInstance()).edit();
        preferences.putInt("BALL_ID", ballId);
        preferences.commit();
    }

    /**
     * Returns an empty string when no ball type has been saved.
     */
    public static String getBallType(){
        SharedPreferences mySharedPre = PreferenceManager.getDefaultSharedPreferences(TennisApplication.getInstance());
        return mySharedPre.getString("BALL_TYPE","");
    }

    /**
     * Stores the ball type under the "BALL_TYPE" literal, which must match `getBallType`.
     */
    public static void setBallType(String ballType){
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(TennisApplication.getInstance()).edit();
        preferences.putString("BALL_TYPE", ballType);
        preferences.commit();
    }

}
