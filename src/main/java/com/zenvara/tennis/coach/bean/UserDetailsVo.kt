package com.zenvara.tennis.coach.bean

/**
 * 用户详情
 *  "id": "string",
 *  "mobile": "string",
 *  "nickname": "string",
 *  "photo": "string",
 *  "state": 0
 */
data class UserDetailsVo(
    var id: String,
    var mobile: String,
    var nickname: String,
    var photo: String,
    var state: Int)
{
    /**
     * Prints mobile exactly as stored. Any new property must be added here by hand to show up.
     */
    override fun toString(): String {
        return "UserDetailsVo(id=$id, mobile=$mobile, nickname=$nickname, photo=$photo, state=$state)"
    }
}
