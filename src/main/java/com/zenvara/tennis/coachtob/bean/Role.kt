/*
 * Immutable role record of four string fields, compared and hashed by value.
 */
package com.zenvara.tennis.coachtob.bean

data class Role(
        val authority: String,
        val description: String,
        val id: String,
        val name: String
)
