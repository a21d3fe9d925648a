/*
 * Immutable value holder pairing a photo string with an id string.
 */
package com.zenvara.tennis.bean

data class MatchPhotoRows(
        val photo: String,
        val id: String
)
