package com.zenvara.tennis.coach.listener

/**
 * 用于传值
 */
interface NewKotListener {
    /**
     * 数据回调，用于 fragment 回传数据给 activity
     * @param data 回传的数据
     * @param position 回传数据对应的位置
     * */
    fun onClickBack(data: String, position: Int)
}
