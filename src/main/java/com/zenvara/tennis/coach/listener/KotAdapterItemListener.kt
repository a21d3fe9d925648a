/*
 * Single-method callback reporting the clicked child view id and its list position.
 */
package com.zenvara.tennis.coach.listener

/**
 * 列表中子view的点击回调
 * */
fun interface KotAdapterItemListener {
    fun onItemClick(viewId: Int, positon: Int)
}
