/*
 * Mutable data class pairing msg and status strings with a Venuesponypeoplevo.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenTennisUsersBean(
        var msg:String,
        var status:String,
        var venuesponypeoplevo: Venuesponypeoplevo
)
