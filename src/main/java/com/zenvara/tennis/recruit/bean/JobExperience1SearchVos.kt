/*
 * Immutable record where start and end stay raw strings, with no parsing or ordering check.
 */
package com.zenvara.tennis.recruit.bean

data class JobExperience1SearchVos(
    val id: String,
    val company: String,
    val start: String,
    val end: String,
    val post: String,
    val content: String,
    val type: Int
)
