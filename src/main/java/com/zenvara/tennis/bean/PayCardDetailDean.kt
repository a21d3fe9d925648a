/*
 * Response wrapper shaped like PayCardBean, but it carries one PayCardDetailData with message and
 * status.
 */
package com.zenvara.tennis.bean

data class PayCardDetailDean(
    val data: PayCardDetailData,
    val msg: String,
    val status: String
)
