/*
 * Shows a modal dialog that follows the same build-and-wire steps as CommentMsgDialog but uses its
 * own layout, a fixed informational text with a colored lead, and an extra details view. The
 * constructors store the button texts, type, colorType and callback, and onCreate creates and
 * wires every view when the dialog is first shown. The left and right buttons report through
 * onClickBack with type in the first or second argument, while the details view reports "3" in
 * both arguments. After any click, clickDismiss decides at that moment whether the dialog closes.
 */
package com.zenvara.tennis.coach.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class CommentMsgInfoDialog : Dialog {

    /**
     * This is checked on every click, so calling setClick before or after showing both work.
     */
    private var clickDismiss: Boolean = true
    val type: Int
    val title: String
    val msg: String

    /**
     * This is read only once in onCreate, so changing it after the dialog is shown has no visible
     * effect.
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
        val view = View.inflate(context, R.layout.dialog_opengps_info, null)
        setContentView(view)

        val window = this.window
        if (window != null) {
            val lp = window.attributes
            val metrics = context.resources.displayMetrics
            val w = metrics.widthPixels
            // The dialog spans 80% of the display width, truncated to whole pixels; a 720 px
            // screen gives 576 px.
            lp.width = (w * 0.8).toInt()

            window.attributes = lp
        }

        // The line break is part of the string, so the wrap point stays fixed whatever the dialog
        // width.
        val text = "· 只收1次，自动扣。后续，该学员在本\n场馆的任意交易，平台不再扣费"

        val spannableString = SpannableString(text)
        // Only the characters at indices 0 through 5 are colored, because the end index 6 is
        // exclusive.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF7800")), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置文字颜色，
        view.findViewById<TextView>(R.id.tv_info).text = spannableString;

        // This variant restyles only the commit button, with no title color. Values outside 1 to 3
        // keep the layout's background.
        when (colorType) {

            1 -> {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.selector_blue_right)
            }

            2 -> {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_green_buttom_right)
            }

            3 -> {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_brown_buttom_right)
            }
        }

        // An empty label removes its button from the layout with GONE.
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

        // A single visible button switches to a standalone background. For example, with a
        // non-empty left and an empty right, the cancel button becomes sel_gray_buttom, and for
        // colorType 3 a lone commit button keeps its paired drawable.
        if (!ESStrUtil.isEmpty(left) && ESStrUtil.isEmpty(right)) {
            view.findViewById<TextView>(R.id.btCancle).setBackgroundResource(R.drawable.sel_gray_buttom)
        }

        if (ESStrUtil.isEmpty(left) && !ESStrUtil.isEmpty(right)) {
            if (colorType == 1) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
            } else if (colorType == 2) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_green_buttom)
            } else if (colorType == 3) {
                view.findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_brown_buttom_right)
            }
        }

        // Neither the back key nor an outside tap closes the dialog, leaving the clicks or the
        // caller as the only ways to dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        view.findViewById<TextView>(R.id.btCancle).setOnClickListener {
            if (listener != null)
                listener?.onClickBack(type.toString() + "", "")
            if (clickDismiss)
                dismiss()
        }
        // This sends "3" in both arguments whatever the type, which sets it apart from the two
        // buttons, since each of them leaves one argument empty.
        view.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            if (listener != null)
                listener?.onClickBack("3", "3")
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
     * The argument is a color value applied directly. The button is only reachable after the
     * dialog has been shown and onCreate has set the content view.
     */
    fun setCancelBackGroundColor(colorId: Int) {
        findViewById<TextView>(R.id.btCancle).setBackgroundColor(colorId)
    }

    fun setCommitBackGroundColor(colorId: Int) {
        findViewById<TextView>(R.id.btCommit).setBackgroundColor(colorId)
    }
}
