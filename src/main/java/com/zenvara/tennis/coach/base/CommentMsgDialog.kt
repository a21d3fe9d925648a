/*
 * Shows a modal confirm dialog with a title, a message and up to two buttons, styled by one of
 * three color schemes. The constructors only store the texts, the numeric type and the callback.
 * All views are built in onCreate, so the texts and colorType take effect when the dialog is first
 * shown. Each click reports through KotListener.onClickBack, with type in the first argument for
 * the left button and in the second for the right one, so a caller tells them apart by which
 * argument is empty. Whether a click also dismisses is decided by clickDismiss.
 */
package com.zenvara.tennis.coach.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class CommentMsgDialog : Dialog {

    /**
     * This is read inside each click handler rather than at creation, so setClick takes effect
     * even while the dialog is showing.
     */
    private var clickDismiss: Boolean = true
    /**
     * The type is echoed back to the listener as a string; for example, type 5 gives
     * onClickBack("5", "") for the left button.
     */
    val type: Int
    val title: String
    val msg: String

    /**
     * This picks the scheme in onCreate and is never read again after that. Values 1, 2 and 3 are
     * styled, and any other value leaves the layout's own title color and button background.
     */
    var colorType: Int = 1

    val left: String
    val right: String

    val listener: KotListener

    constructor(context: Context, type: Int, title: String, msg: String, left: String, right: String, listener: KotListener) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.title = title
        this.msg = msg
        this.left = left
        this.right = right
        this.listener = listener
    }

    constructor(context: Context, type: Int, title: String, msg: String, left: String, right: String, listener: KotListener, colorType: Int) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.title = title
        this.msg = msg
        this.left = left
        this.right = right
        this.listener = listener
        this.colorType = colorType
    }

    fun setClick(click: Boolean) {
        this.clickDismiss = click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_opengps, null)
        setContentView(view)

        val window = this.window
        if (window != null) {
            val lp = window.attributes
            val metrics = context.resources.displayMetrics
            val w = metrics.widthPixels
            // The window width is 80% of the screen width, truncated; a 1080 px wide display gives
            // 864 px.
            lp.width = (w * 0.8).toInt()

            window.attributes = lp
        }

        when (colorType) {

            1 -> {
                view.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.blue))
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.selector_blue_right)
            }

            2 -> {
                view.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_green_buttom_right)
            }

            3 -> {
                view.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.brown_2))
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_brown_buttom_right)
            }
        }

        // An empty title or message keeps whatever text the layout already holds.
        if (!ESStrUtil.isEmpty(title)) {
            view.findViewById<TextView>(R.id.tvTitle).text = title
        }

        if (!ESStrUtil.isEmpty(msg)) {
            view.findViewById<TextView>(R.id.tvMsg).text = msg
        }

        // An empty label hides its button with GONE rather than INVISIBLE, so the other button can
        // take the freed space.
        if (!ESStrUtil.isEmpty(left)) {
            view.findViewById<TextView>(R.id.btCancle).text = left
            view.findViewById<TextView>(R.id.btCancle).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.btCancle).visibility = View.GONE
        }

        if (!ESStrUtil.isEmpty(right)) {
            view.findViewById<TextView>(R.id.btCommit).text = right
            view.findViewById<TextView>(R.id.btCommit).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.btCommit).visibility = View.GONE
        }

        // When only one button is shown, it gets a background meant for a lone button instead of
        // the paired one. For example, an empty left, a non-empty right and colorType 2 give
        // sel_green_buttom, while colorType 3 keeps the same drawable as the paired case.
        if (!ESStrUtil.isEmpty(left) && ESStrUtil.isEmpty(right)) {
            view.findViewById<TextView>(R.id.btCancle).setBackgroundResource(R.drawable.sel_gray_buttom)
        }

        if (ESStrUtil.isEmpty(left) && !ESStrUtil.isEmpty(right)) {
            if (colorType == 1) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
            }
            else if (colorType == 2) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_green_buttom)
            }
            else if (colorType == 3) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_brown_buttom_right)
            }
        }

        // The back key and outside touches cannot close the dialog. Only a button click with
        // clickDismiss true, or the caller, can dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        view.findViewById<TextView>(R.id.btCancle).setOnClickListener {
            if (listener != null)
                listener?.onClickBack(type.toString() + "", "")
            if (clickDismiss)
                dismiss()
        }
        view.findViewById<TextView>(R.id.btCommit).setOnClickListener {
            if (listener != null)
                listener?.onClickBack("", type.toString() + "")
            if (clickDismiss)
                dismiss()
        }
    }

    /**
     * This takes a color value, not a resource id, and overrides the background chosen in
     * onCreate. It only finds the button after onCreate has set the content view, that is, once
     * the dialog has been shown.
     */
    fun setCancelBackGroundColor(colorId: Int) {
        findViewById<TextView>(R.id.btCancle).setBackgroundColor(colorId)
    }

    fun setCommitBackGroundColor(colorId: Int) {
        findViewById<TextView>(R.id.btCommit).setBackgroundColor(colorId)
    }
}
