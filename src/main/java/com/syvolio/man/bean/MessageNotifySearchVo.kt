/*
 * Immutable search result for a notification message, holding only its id, title and content.
 */
package com.syvolio.man.bean

data class MessageNotifySearchVo(
    val content: String,
    val id: String,
    val title: String
)
