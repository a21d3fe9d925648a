package com.syvolio.man.utils.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtils {

    /** A short toast near the bottom of the screen; empty text shows nothing. */
    @JvmStatic
    fun showButtomToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) {
            return
        }
        val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 200)
        toast.show()
    }
}
