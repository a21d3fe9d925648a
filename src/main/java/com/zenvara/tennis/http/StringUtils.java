/*
 * Helpers for HTTP calls: building a query string from a parameter map, and classifying error
 * messages by substring into connection-failure or timeout texts.
 */
package com.zenvara.tennis.http;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.Map;
import java.util.Set;

public class StringUtils {
    /**
     * 拼接接口地址后面跟随的参数
     * @param requestValue  接口需要的参数
     * @return 以"?"开头的参数字符串，无参数时为空串
     */
    public static String splicinginterface(Map<String, String> requestValue){
        Set<String> requestKey = requestValue.keySet();// 得到接口所需的参数名
        // An empty map yields "" rather than a lone "?".
        if(requestKey.size()<1){
            return "";
        }
        String query = "?";
        for (String key : requestKey) { // 遍历整个参数所对应的值
            // Each pair adds "key=value&", in the map's key-set order, e.g. {a=1, b=2} gives
            // "?a=1&b=2&".
            query = query + key + "=" + requestValue.get(key) + "&";
        }
        // Drops the final "&", turning "?a=1&b=2&" into "?a=1&b=2".
        return query.substring(0, query.length() - 1);
    }
    public static boolean isErrorNetWork(String errorMsg){
        LogUtils.e("StringUtils ","isErrorNetWork---->"+errorMsg);
        if (ESStrUtil.isEmpty(errorMsg)){
            return  false;
        }
        return errorMsg.indexOf("Failed to connect")> -1;
    }
    public static String getErrorMsg(String errorMsg){
        LogUtils.e("StringUtils ","isErrorNetWork---->"+errorMsg);
        if (ESStrUtil.isEmpty(errorMsg)){
            return  "";
        }
        String msg= "";
        if(errorMsg.indexOf("Failed to connect")> -1){
            msg="获取失败，请检查您的网络";
        }
        // Tested after the connection check, so a message containing both substrings gets the
        // timeout text; matching neither returns "".
        if(errorMsg.indexOf("timeout")> -1){
            msg="链接超时，请稍后重新尝试";
        }


        return  msg;
    }
}
