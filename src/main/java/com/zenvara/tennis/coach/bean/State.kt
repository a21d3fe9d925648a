/*
 * Holds a type string and a mutable isSelected flag that starts false. Both take part in
 * data-class equality.
 */
package com.zenvara.tennis.coach.bean

data class State(
    val type: String,
    var isSelected: Boolean = false
)
