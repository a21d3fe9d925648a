/*
 * Reads the signed-in user and access token back from objects stored under the keys "userBean" and
 * "accessTokenBean" through ObjectUtils. getToken checks getUser first, so a token is returned
 * only while a user object is also stored. Every method catches any exception, prints it, and
 * falls back to an empty string or null.
 */
package com.zenvara.tennis.coach.weight;

import android.content.Context;

import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.util.tool.ObjectUtils;

public class UserUtils {

    public static String getToken(Context context) {
        String token = "";
        try {
            // With no stored user this returns "" even if a token bean is still stored.
            if(getUser(context)==null){
                return "";
            }
                AccessTokenBean accessTokenBean= (AccessTokenBean) ObjectUtils.getObject(context,"accessTokenBean");
                if(accessTokenBean!=null){
                    token=accessTokenBean.getAccessToken();
                }

        }catch (Exception e){
            e.printStackTrace();
        }
        return token;
    }

    public static String getUserId(Context context) {
        String userid = "";
        try {

                // Reads the stored bean directly rather than through getUser; a missing bean or
                // any failure leaves userid as "".
                UserBean userBean = (UserBean) ObjectUtils.getObject(context, "userBean");
                if (userBean != null) {
                    userid = userBean.getId();
                }

        }catch (Exception e){
            e.printStackTrace();
        }
        return userid;
    }

    public static UserBean getUser(Context context) {
        UserBean userBean= null;
        try {

            userBean = (UserBean) ObjectUtils.getObject(context,"userBean");
        }catch (Exception e){
            e.printStackTrace();
        }
        return userBean;
    }
}
