package com.syvolio.man.bean

import com.zenvara.tennis.coach.bean.UserBean

/**
 * Each list entry is a UserBean from the com.zenvara.tennis.coach.bean package.
 */
data class ChildrenListBean(
    val `data`: List<UserBean>,
    val msg: String,
    val status: String
)
