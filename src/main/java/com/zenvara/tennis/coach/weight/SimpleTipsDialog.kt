/*
 * Bottom-style tips dialog whose single button runs a caller-supplied action.
 */
package com.zenvara.tennis.coach.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R

class SimpleTipsDialog(val c: Context) : Dialog(c, R.style.Bottom_dialog_dim) {

    private var listener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(View.inflate(c, R.layout.dialog_simple_tips, null))
        // The listener is read at click time, so it can be set before or after showing; the click
        // itself does not dismiss the dialog.
        findViewById<TextView>(R.id.tvGotIt).setOnClickListener {
            listener?.invoke()
        }
    }

    fun setOnOKClickListener(listener: (() -> Unit)?): SimpleTipsDialog {
        this.listener = listener
        return this
    }

}
