/*
 * Read-only user summary; equality and hashing compare all four fields.
 */
package com.zenvara.tennis.coach.bean

data class UserSimpVo(val id:String,val photo:String,val nickname:String,val mobile:String);
