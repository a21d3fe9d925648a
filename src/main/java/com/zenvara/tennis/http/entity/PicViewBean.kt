/*
 * A response whose payload `data` is a single String, alongside msg and status.
 */
package com.zenvara.tennis.http.entity

data class PicViewBean(
    val data: String,
    val msg: String,
    val status: String
)
