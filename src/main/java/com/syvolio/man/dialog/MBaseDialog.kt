/*
 * Base for the man module's dialogs. It keeps the host Activity and an optional click callback for
 * subclasses to use.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.syvolio.man.minterface.IDialogClickCallback

/**
 * Des:Dialog基类：无标题；子类在 initView 中设置内容，按钮结果通过 clickCallback 回调
 */
open class MBaseDialog(var mContext: Activity, themeResId: Int = 0) : Dialog(mContext, themeResId) {

    var clickCallback: IDialogClickCallback? = null

    init {
        // Runs in the constructor, before any subclass sets its content, because Android requires
        // window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun setDialogClickListener(clickCallback: IDialogClickCallback?) {
        this.clickCallback = clickCallback
    }

    open fun initView() {
    }
}
