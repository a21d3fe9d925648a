/*
 * Wraps one BallViewBeanData, not a list, alongside msg and status strings.
 */
package com.zenvara.tennis.bean

data class BallViewBean(
        val `data`: BallViewBeanData,
        val msg: String,
        val status: String
)
