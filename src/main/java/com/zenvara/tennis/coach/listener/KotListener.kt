package com.zenvara.tennis.coach.listener

/**
 * 用于传值
 */
fun interface KotListener {
    /**
     * 数据回调，用于 fragment 回传数据给 activity
     * @param data 回传的数据
     * @param type 回传数据的类型，用于 activity 获取 fragment 中的不同数据
     * */
    fun onClickBack(data: String, type: String)
}
