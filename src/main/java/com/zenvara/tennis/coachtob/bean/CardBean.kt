/*
 * Pairs one CardBeanData payload with msg and status strings.
 */
package com.zenvara.tennis.coachtob.bean

data class CardBean(
    val `data`: CardBeanData,
    val msg: String,
    val status: String
)
