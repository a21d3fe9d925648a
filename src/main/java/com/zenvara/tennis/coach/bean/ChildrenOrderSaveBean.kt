/*
 * Mutable data class pairing msg and status strings with a Ponyuserorder.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenOrderSaveBean(
        var msg:String,
        var ponyuserorder:Ponyuserorder,
        var status:String
)
