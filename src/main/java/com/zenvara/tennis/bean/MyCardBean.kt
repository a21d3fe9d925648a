/*
 * Envelope pairing one MyCardData page with msg and status strings; equality compares all three.
 */
package com.zenvara.tennis.bean

data class MyCardBean(
    val data: MyCardData,
    val msg: String,
    val status: String
)
