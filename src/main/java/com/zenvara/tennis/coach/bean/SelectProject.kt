/*
 * Holds a project's price, cycle, end time and counts; only enabled is mutable, defaulting to
 * false.
 */
package com.zenvara.tennis.coach.bean

data class SelectProject(val id: String, val title: String, val price: Double, val cycle: String, val endTime: String,
                         val state: Int, val num: Int, val nowNum: Int, var enabled: Boolean = false)
