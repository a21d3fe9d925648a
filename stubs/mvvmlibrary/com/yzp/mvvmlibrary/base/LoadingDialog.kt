// Part of the stand-in for com.yzp.mvvmlibrary (private MVVM base module): the loading dialog that
// BaseActivity and BaseFragment show while a request runs.
package com.yzp.mvvmlibrary.base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

internal class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }

    companion object {
        /** Shows [dialog], creating it for [context] on first use; returns the dialog. */
        fun show(dialog: LoadingDialog?, context: Context): LoadingDialog? {
            return try {
                val d = dialog ?: LoadingDialog(context)
                if (!d.isShowing) d.show()
                d
            } catch (e: Exception) {
                e.printStackTrace()
                dialog
            }
        }

        fun dismiss(dialog: LoadingDialog?) {
            try {
                if (dialog != null && dialog.isShowing) dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
