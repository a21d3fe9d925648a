/*
 * Envelope pairing one MemberOrdeData payload with msg and status strings; data-class equality
 * compares all three.
 */
package com.zenvara.tennis.bean

data class MemberOrderBean(
    val data: MemberOrdeData,
    val msg: String,
    val status: String
)
