/*
 * Shows a centered dialog, 80% of the screen width, where the user types a key and confirms it.
 * The confirm button hands non-empty text to a callback that the caller supplies through toUnlock
 * after construction. The dialog is not closed on confirm, so the caller decides when to dismiss
 * it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R

class OperationInputKeyDialog(context: Activity) : MBaseDialog(context) {

    init {
        initView()
    }

    /**
     * This is declared after the init block, so its null initializer runs after initView. The
     * click listener reads it only at click time, so a callback set later still takes effect.
     */
    var getSecret: ((String) -> Unit)? = null

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_operation_input_key, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = lp
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        initViewListener()
    }

    fun initViewListener() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Empty input is ignored. Text made only of spaces still counts as non-empty and is
            // passed on.
            if (findViewById<EditText>(R.id.et_secret_Key).text.toString().isNotEmpty()) {
                getSecret?.invoke(findViewById<EditText>(R.id.et_secret_Key).text.toString())
            }
        }
    }

    fun toUnlock(getSecret: ((String) -> Unit)) {
        this.getSecret = getSecret
    }
}
