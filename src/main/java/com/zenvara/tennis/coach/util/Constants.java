/*
 * Mutable static slots shared across screens: a log tag, the cached coach top-view bean, and the
 * class id, order id and remaining-count values for a group-join share page.
 */
package com.zenvara.tennis.coach.util;

import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean;

public class Constants {

    public static String BASETAG = "";

    public static CoachMarageTopViewBean.CoachtopviewvoBean coachtopviewvoBean;
//    分享 参团页面
    public static String SHARE_JOIN_GROUPWORK_INVATECLASS_ID="";
    public static String SHARE_JOIN_GROUPWORK_INVATEORDER_ID="";
    public static String SHARE_JOIN_GROUPWORK_LASTNUM="";
}
