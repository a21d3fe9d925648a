/*
 * Pairs an image string and name with a mutable isChecked flag, false by default.
 */
package com.zenvara.tennis.coachtob.bean

data class PickUpBgBean(
    val img:String,
    val name:String,
    var isChecked:Boolean=false
)
