/*
 * Centered confirm dialog that cannot be dismissed with back or an outside tap. Its only exit is
 * the confirm button, which runs the listener set through setOnConfirmListener.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R

/**
 * @fun 星火确认弹窗
 */
class ConfirmDialog(c: Context) : Dialog(c, R.style.confirm_dialog) {

    private var onConfirmListener: (() -> Unit)? = null
    val c: Context

    init {
        this.c = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(c, R.layout.dialog_star_fire_box, null))
        window?.setGravity(Gravity.CENTER)
        // The confirm button does not close the dialog itself, so the listener must call dismiss
        // or the dialog stays open.
        setCancelable(false)

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmListener?.invoke()
        }
    }

    /**
     * Returns this so the call can be chained after the constructor; with no listener set, a tap
     * on confirm does nothing.
     */
    fun setOnConfirmListener(confirmListener: () -> Unit): ConfirmDialog {
        this.onConfirmListener = confirmListener
        return this
    }
}
