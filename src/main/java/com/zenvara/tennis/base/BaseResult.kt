package com.zenvara.tennis.base

import com.google.gson.annotations.SerializedName
import com.yzp.mvvmlibrary.base.IBaseResponse

/**
 * 主要包括返回状态，数据，错误信息
 * 我们的接口一般是  status msg data ,所以需要赶回的就包括这3个字段信息
 */
data class BaseResult<T>(
    @SerializedName(value = "msg", alternate = ["message", "errorMsg"])  // 服务器返回 错误信息的字段
    val errorMsg: String,
        @SerializedName(value = "status", alternate = ["1", "errorCode"])  // 服务器返回code的字段
    val code: Int,
    @SerializedName(value = "accessToken")  // 服务器返回的 token 字段
    val accessToken: Any,
    @SerializedName(value = "data", alternate = ["result", "user", "venuescentertopvos"])  // 服务器返回的 数据字段
    val data: T,
) : IBaseResponse<T> {
    /**
     * code can come from the "status", "1" or "errorCode" key, whichever Gson finds.
     */
    override fun code(): Int = code
    override fun msg(): String = errorMsg
    override fun data(): T = data
    /**
     * Only a status of exactly 1 counts as success; every other code, including
     * JSON_RESULT_SKU_ERROR, is a failure.
     */
    override fun isSuccess(): Boolean = code == 1

    /** The same test, for callers that read it as a property. */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

}
