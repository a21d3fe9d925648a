package com.zenvara.tennis.coach.listener

import android.view.View

/**
 * 通用adapter item点击监听
 */
interface OnItemClickListener<T> {
    /**
     * item被点击
     */
    fun onItemClick(view: View, data: T, position: Int)
}
