package com.zenvara.tennis.coach.listener

/**
 * 用于方法中获取最外层的回调
 */
interface KotMoreListener : KotListener {
    /**
     * 更多动态获取
     * */
    fun onLoadMoreListener()

    /**
     * 刷新
     * */
    fun onRefreshListener()
}
