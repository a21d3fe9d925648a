/*
 * Immutable notice record holding title, content and id as plain strings.
 */
package com.zenvara.tennis.bean

data class Matchnoticevo(
        val content: String,
        val id: String,
        val title: String
)
