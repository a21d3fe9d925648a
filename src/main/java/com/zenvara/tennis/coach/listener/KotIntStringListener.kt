package com.zenvara.tennis.coach.listener

/**
 * Unlike KotListener, the type tag here is an Int and comes first.
 */
interface KotIntStringListener {
    /**
     * 数据回调，用于 fragment 回传数据给 activity
     * @param data 回传的数据
     *
     * kt 中匿名内部类创建接口对象时，需要写 object: xxxListener {}
     */
    fun onClickBack(type: Int, data: String)
}
