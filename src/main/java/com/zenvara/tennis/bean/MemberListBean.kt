/*
 * Wraps a list of MemberListData with msg and status strings; the list itself stays mutable
 * despite val.
 */
package com.zenvara.tennis.bean

import java.util.ArrayList

data class MemberListBean(
    val data: ArrayList<MemberListData>,
    val msg: String,
    val status: String
)
