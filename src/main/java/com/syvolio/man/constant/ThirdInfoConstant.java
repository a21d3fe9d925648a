package com.syvolio.man.constant;

import com.zenvara.tennis.app.TennisApplication;

/**
 * Addresses of the shared web pages (WeChat shares); the ones with %s take the id of what is
 * shared. All of them are under TennisApplication.shareBaseUrl.
 */
public class ThirdInfoConstant {
    /** Base of the share pages, with no trailing "/". */
    public static String wxWebShareUrl = stripSlash(TennisApplication.shareBaseUrl);

    public static String wxHtmlDynamic = wxWebShareUrl + "/appshare/dynamic?id=%s";
    public static String wxHtmlSynamic = wxWebShareUrl + "/appshare/feature?id=%s";
    public static String wxHtmlAdvice = wxWebShareUrl + "/appshare/advice?id=%s";
    public static String wxHtmlCourse = wxWebShareUrl + "/appshare/course?id=%s";
    public static String wxHtmlTeachingPlanDetail = wxWebShareUrl + "/appshare/teaching-plan?id=%s";
    public static String wxHtmlMaterialDetail = wxWebShareUrl + "/appshare/material?id=%s";
    public static String wxHtmlVIPRightsPath = wxWebShareUrl + "/appshare/vip-rights?shareUserId=%s";
    public static String wxHtmlTrainingList = wxWebShareUrl + "/appshare/training-list";
    public static String wxHtmlQM = wxWebShareUrl + "/appshare/qingmiao";

    public static String getWxWebShareUrl() {
        return wxWebShareUrl;
    }

    public static String getWxHtmlAdvice() {
        return wxHtmlAdvice;
    }

    public static String getWxHtmlTeachingPlanDetail() {
        return wxHtmlTeachingPlanDetail;
    }

    private static String stripSlash(String url) {
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
