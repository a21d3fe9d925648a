/*
 * Mutable data class pairing msg and status strings with a Ponyuserinfovo.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenViewInfoBean(
        var msg:String,
        var ponyuserinfovo:Ponyuserinfovo,
        var status:String
)
