/*
 * Pairs the payment data with a status string and a message.
 */
package com.syvolio.main.entity

data class PayEntity(val data: PayEntityData, val msg: String, val status: String)
