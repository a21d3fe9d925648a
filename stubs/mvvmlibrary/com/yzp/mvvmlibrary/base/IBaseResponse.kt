// Stand-in for com.yzp.mvvmlibrary.base.IBaseResponse (private MVVM base module): a server reply envelope.
package com.yzp.mvvmlibrary.base

interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
