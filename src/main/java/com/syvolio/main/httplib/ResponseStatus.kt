/*
 * Holds the string status codes for checking responses: success is "0" and a token error is "-9".
 */
package com.syvolio.main.httplib

interface ResponseStatus {
    companion object {

        /**
         * 接口请求成功
         */
        const val statusSuccess = "0"
        const val statusO = "1"

        /**
         * 响应状态token错误
         */

        const val tokenErr = "-9"
        const val statusTokenErr = "1"
    }
}
