/*
 * For advanced and basic alike, stores a current count, a people count and a mutable list, both
 * lists holding one user type.
 */
package com.zenvara.tennis.coach.bean

data class Venuesponypeoplevo( var advancedNowNum: Int,
                              var advancedPeopleNum: Int,
                              var advancedPonyUserVos: MutableList<BasicPonyUserVo>,
                              var basicNowNum: Int,
                              var basicPeopleNum: Int,
                              var basicPonyUserVos: MutableList<BasicPonyUserVo>) {
}
