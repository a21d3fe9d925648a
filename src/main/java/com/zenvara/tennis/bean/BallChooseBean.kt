/*
 * Wraps a mutable ArrayList of BallListBean with msg and status strings.
 */
package com.zenvara.tennis.bean

data class BallChooseBean(
    val `data`: ArrayList<BallListBean>,
    val msg: String,
    val status: String
)
