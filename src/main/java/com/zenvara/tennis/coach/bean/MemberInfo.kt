/*
 * Immutable holder for a member's profile, state, amount and an optional list of IncomeList
 * entries.
 */
package com.zenvara.tennis.coach.bean

import java.util.ArrayList

data class MemberInfo (
        val photo :String,
        val nickname:String,
        val state : Int,
        val endTime : String,
        val shareUserId : String,
        val amount : Double,
        val platformMemberIncomeListVos: ArrayList<IncomeList>?
)
