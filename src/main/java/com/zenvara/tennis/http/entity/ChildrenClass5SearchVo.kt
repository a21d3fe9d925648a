/*
 * Read-only search result item whose fields, including time, price, phone and max, are all
 * Strings.
 */
package com.zenvara.tennis.http.entity

data class ChildrenClass5SearchVo(
        val time: String,
        val price: String,
        val desc: String,
        val address: String,
        val phone: String,
        val id: String,
        val content: String,
        val max: String
)
