/*
 * Immutable trio of string fields, data, msg and status, compared by value.
 */
package com.zenvara.tennis.coachtob.bean

data class QRCodeBean(
        val data: String,
        val msg: String,
        val status: String
)
