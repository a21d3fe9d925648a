/*
 * Carries a user's nickname and mobile number as read-only values.
 */
package com.zenvara.tennis.coach.bean

data class UserInfo(val nickname:String,val mobile:String)
