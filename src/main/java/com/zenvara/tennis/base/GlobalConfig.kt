/*
 * Holds app-wide constants: one numeric result code, string keys named REFRESH_ACTION_* that each
 * equal their own name so no two collide, and small integer codes. TEACH and REGISTRATIONSUCCESS
 * both equal 10, so a check against one also matches the other.
 */
package com.zenvara.tennis.base

object GlobalConfig {

    const val JSON_RESULT_SKU_ERROR = 300029
    const val REFRESH_ACTION_CLOSE = "REFRESH_ACTION_CLOSE"
    const val REFRESH_ACTION_NOTICE = "REFRESH_ACTION_NOTICE"
    const val REFRESH_ACTION_MATCH_PAY = "REFRESH_ACTION_MATCH_PAY"
    const val REFRESH_ACTION_ROSTER = "REFRESH_ACTION_ROSTER"
    const val REFRESH_ACTION_RACESCH_CHANGE = "REFRESH_ACTION_RACESCH_CHANGE"
    const val REFRESH_ACTION_TTMATCH_EDIT = "REFRESH_ACTION_TTMATCH_EDIT"
    const val REFRESH_ACTION_ROUND_EDIT = "REFRESH_ACTION_ROUND_EDIT"
    const val REFRESH_ACTION_RACE_EDIT = "REFRESH_ACTION_RACE_EDIT"
    const val REFRESH_ACTION_RACE_START = "REFRESH_ACTION_RACE_START"
    const val REFRESH_ACTION_RACE_BUY = "REFRESH_ACTION_RACE_BUY"
    const val REFRESH_ACTION_INTENT_CHANGE = "REFRESH_ACTION_INTENT_CHANGE"
    const val FEATURELIST=0
    const val INFORMATIONVIPLIST=1
    const val REALCOACH=2//-- 教练认证的个人信息
    const val TEACH=10

    /**
     * 注册成功
     */
    const val REGISTRATIONSUCCESS = 10


}
