// Stand-in for com.yzp.mvvmlibrary.base.NoViewModel (private MVVM base module): the view model of
// screens that make no view-model calls.
package com.yzp.mvvmlibrary.base

class NoViewModel : BaseViewModel()
