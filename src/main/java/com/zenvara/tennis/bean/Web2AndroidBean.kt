/*
 * Pairs non-null Android and Ios values in one immutable data class.
 */
package com.zenvara.tennis.bean

data class Web2AndroidBean(
    val android: Android,
    val ios: Ios
)
