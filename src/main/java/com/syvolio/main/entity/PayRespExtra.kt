package com.syvolio.main.entity

/**
 * The extra of the mini-program's payment reply (PayResp.extra): the id of the paid order.
 */
data class PayRespExtra(val id: String)
