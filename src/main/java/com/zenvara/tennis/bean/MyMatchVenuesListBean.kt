/*
 * Holds a response whose data is one MyMatchBean, alongside msg and status strings.
 */
package com.zenvara.tennis.bean

data class MyMatchVenuesListBean (
    val data: MyMatchBean,
    val msg: String,
    val status: String
)
