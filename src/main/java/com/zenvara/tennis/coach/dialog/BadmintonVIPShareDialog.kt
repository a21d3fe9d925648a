/*
 * Shows a bottom-anchored prompt whose single button runs the callback set with setOnBuyVip and
 * then closes the dialog.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R

class BadmintonVIPShareDialog : Dialog {
    val mContext: Context
    /**
     * While null, the button only dismisses.
     */
    private var onBuyVip: (() -> Unit)? = null

    constructor(mContext: Context) : super(mContext, R.style.More_buttom_dialog) {
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same bottom style, full-width layout and animation as BadmintonVIPDialog.
        setContentView(View.inflate(mContext, R.layout.dialog_badminton_vip_share, null))

        window!!.setGravity(Gravity.BOTTOM)
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = p                     //设置生效
        window!!.attributes.windowAnimations =
            R.style.AnimationPreview                //添加动画

        // 马上开通
        findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener {
                // The callback runs before dismiss, so it executes while this dialog is still
                // showing.
                onBuyVip?.invoke()
                dismiss()
            }
    }

    // 购买vip
    fun setOnBuyVip(listener: () -> Unit) {
        onBuyVip = listener
    }
}
