/*
 * Wraps rows, a mutable list held in a var, so it can be replaced.
 */
package com.zenvara.tennis.bean

data class RaceDetailBean(
    var rows: MutableList<RaceDetailList>
)
