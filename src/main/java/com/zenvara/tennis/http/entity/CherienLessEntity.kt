/*
 * Response wrapper that pairs a Data payload with message and status strings.
 */
package com.zenvara.tennis.http.entity

data class CherienLessEntity(
        val data: Data,
        val msg: String,
        val status: String
)
