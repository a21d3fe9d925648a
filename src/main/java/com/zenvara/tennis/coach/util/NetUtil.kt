package com.zenvara.tennis.coach.util

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.weight.UserUtils

/**
 * Sign-in checks for screens that reach the server only for a signed-in user: a user counts as
 * signed in while an access token is stored.
 */
object NetUtil {

    /**
     * Whether a user is signed in; if not, says so ("请先登录").
     */
    fun checkLogin(): Boolean {
        if (checkLoginNoBlock()) {
            return true
        }
        ToastUtils.showShort("请先登录")
        return false
    }

    /**
     * Whether a user is signed in, without telling the user anything.
     */
    fun checkLoginNoBlock(): Boolean = UserUtils.getToken(TennisApplication.getInstance()).isNotEmpty()
}

/**
 * Whether the device has a network connection.
 */
val isNetworkAvailable: Boolean
    get() = NetworkUtils.isConnected()
