/*
 * Builds the app's HTTP stack for Dagger as singletons: an OkHttpClient, a Retrofit on top of that
 * client, and an ApiService created from that Retrofit. Dagger feeds the client into
 * provideRetrofit and the Retrofit into provideApiService, so each layer is built once and shared.
 * Static helpers beside them wrap request data in an action/method/params JSON envelope and read
 * the status/msg fields of a reply.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.StringConverterFactory;
import com.zenvara.tennis.util.tool.EntityUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit需要OkHttpClient，所以将这些Provides，都放这里
 */
@Module
public class NetModule {
    private static final String JSON_ACTION="action";
    private static final String JSON_METHOD="method";
    private static final String JSON_PARAMS="params";


    /**
     * Returns null when status is "1"; for any other status it returns the server's msg, or a
     * default text if msg is empty. It returns a parse-error text when the body is not JSON, lacks
     * status, or lacks msg on a failed status.
     */
    public static String getReqApiErr(String resultData) {
        try {
            JSONObject objRoot = new JSONObject(resultData);
            String status = objRoot.getString("status");
            if (!status.equals("1")) {
                //请求出错
                String strMsg = objRoot.getString("msg");
                strMsg = ESStrUtil.isEmpty(strMsg) ? "请求出错！" : strMsg;
                return strMsg;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "解析出错！";
        }
        return null;
    }

    /**
     * Wraps p as {"action": action, "method": method, "params": p}; for example,
     * packageFormat("Employees", "login", body) yields the login envelope built below.
     */
    public static JSONObject packageFormat(String action, String method, JSONObject p) throws JSONException {
        JSONObject jsondata = new JSONObject();
        jsondata.put(JSON_ACTION, action);
        jsondata.put(JSON_METHOD, method);
        jsondata.put(JSON_PARAMS, p);
        return jsondata;
    }

    /*组织用户名密码 变成json字符串*/
    public static String packageLoginData(String action, String psw) {
        JSONObject res = new JSONObject();
        try {
            res.put("Enum", action);
            res.put("password", psw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failure while filling the inner body is only printed, so wrapping still goes ahead; a
        // failure while wrapping returns an empty string instead of JSON.
        try {
            res = packageFormat("Employees", "login", res);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return res.toString();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor stays in the chain but logs nothing; raise the level to
        // see request and response traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        return client;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(TennisApplication.SERVER_BASEURL)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(EntityUtils.gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit;
    }

    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

}
