/*
 * Holds an id, addTime, a Double isRead value and a nested MessageNotifySearchVo.
 */
package com.syvolio.man.bean

data class InfoRow(
        val addTime: String,
        val id: String,
        val isRead: Double,
        val messageNotifySearchVo: MessageNotifySearchVo
)
