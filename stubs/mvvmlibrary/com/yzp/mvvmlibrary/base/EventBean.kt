// Stand-in for com.yzp.mvvmlibrary.base.EventBean (private MVVM base module): the EventBus message whose
// type names a refresh action.
package com.yzp.mvvmlibrary.base

data class EventBean(val type: String, val data: String)
