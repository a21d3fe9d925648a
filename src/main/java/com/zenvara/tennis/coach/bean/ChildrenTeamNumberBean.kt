/*
 * Mutable data class pairing msg and status strings with an Int field named integer.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenTeamNumberBean(
        var integer:Int,
        var msg:String,
        var status:String
)
