/*
 * Rejects any click that comes within one second of the last accepted click, with one shared
 * timestamp for every caller.
 */
package com.zenvara.tennis.utils

/**
 * 防止重复点击：距上次点击不足 MIN_DELAY_TIME 毫秒时 isFastClick() 返回 true
 */
object FastClickUtil {

    private const val MIN_DELAY_TIME = 1000L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < MIN_DELAY_TIME
        // Only an accepted click moves the timestamp, so the window counts from the last accepted
        // click; the first call, against 0, is always accepted.
        if (!fast) {
            lastClickTime = now
        }
        return fast
    }
}
