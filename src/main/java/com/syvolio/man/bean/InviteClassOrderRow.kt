/*
 * Holds one order row, with timestamps as String, state and counts as Int, and nested
 * InviteClassSearchVo and VenuesSimpleVo.
 */
package com.syvolio.man.bean

data class InviteClassOrderRow(
        val addTime: String,
        val cancelTime: Any,
        val consignee: String,
        val countdownTimes: Int,
        val id: String,
        val inviteClassSearchVo: InviteClassSearchVo,
        val isInitiated: Int,
        val paymentTime: String,
        val phone: String,
        val sn: String,
        val state: Int,
        val successTime: Any,
        val venuesSimpleVo: VenuesSimpleVo
)
