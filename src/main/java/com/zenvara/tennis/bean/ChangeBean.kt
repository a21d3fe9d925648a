/*
 * Immutable holder grouping three integer positions, compared and copied by value.
 */
package com.zenvara.tennis.bean

data class ChangeBean(val adapterPosition: Int, val dataPosition: Int, val uiPosition: Int)
