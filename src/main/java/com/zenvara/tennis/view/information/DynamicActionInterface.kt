package com.zenvara.tennis.view.information

import com.syvolio.main.entity.bean.AdviceEntity

//动作点击
interface DynamicActionInterface {
    // 收藏/取消
    fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String)

    // 点赞/取消
    fun lookingOrCancel(data: AdviceEntity, position: Int, path: String)

    //转发
    fun toShare(data: AdviceEntity, position: Int)

    //置顶热帖
    fun settingHot(data: AdviceEntity, position: Int)
}
