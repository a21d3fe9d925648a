/*
 * Dialog, 80% of the screen wide, that shows a fixed weather notice and three refund rules taken
 * from a ViewRefundBean, then tells a KotListener which of its two buttons was pressed. The type
 * given at construction is sent as the first argument for btCancle and as the second for btCommit,
 * and the other argument is empty. The clickDismiss flag decides whether a press also closes the
 * dialog.
 */
package com.zenvara.tennis.coach.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ViewRefundBean
import com.zenvara.tennis.coach.listener.KotListener

class CancleDCMsgDialog(context: Context, val type: Int, val data: ViewRefundBean, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {
    var colorType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(context, R.layout.dialog_dc_msg_info, null)
        setContentView(contentView)
        val window = window
        window?.let {
            val lp = it.attributes
            lp.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            it.attributes = lp
        }
        val msg = SpannableString("${"如担心恶劣天气无法使用，请联系场馆取消。"}")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7800"))
        // Characters 3 to 6, the phrase 恶劣天气, are made bold and orange.
        msg.setSpan(StyleSpan(Typeface.BOLD), 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        msg.setSpan(colorSpan, 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_info).text = msg
        findViewById<TextView>(R.id.tv_info1).text = getRefund(data.data.refundFirst)
        findViewById<TextView>(R.id.tv_info2).text = getRefund(data.data.refundSecond)
        findViewById<TextView>(R.id.tv_info3).text = getRefund(data.data.refundThird)
        findViewById<TextView>(R.id.btCancle).setOnClickListener {
            listener.onClickBack(type.toString(), "")
            if (clickDismiss) {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            listener.onClickBack("", type.toString())
            if (clickDismiss) {
                dismiss()
            }
        }
    }

    /**
     * Defaults to true. setClick(false) keeps the dialog open after a button press and leaves
     * dismissal to the caller.
     */
    private var clickDismiss = true

    /**
     * Refund values are in tenths. 0 and 10 get fixed texts, and any other value has "0%"
     * appended, so 3 gives 退还场地费30%. The percentage after the five-character prefix is set bold
     * and orange.
     */
    private fun getRefund(refund: Int): SpannableString {
        return when (refund) {
            0 -> SpannableString("场地费不退")
            10 -> SpannableString("可全额退款")
            else -> {
                val msgF = SpannableString("退还场地费${refund.toString() + "0%"}")
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7800"))
                msgF.setSpan(StyleSpan(Typeface.BOLD), 5, msgF.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                msgF.setSpan(colorSpan, 5, msgF.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                msgF
            }
        }
    }


    fun setClick(flag: Boolean) {
        this.clickDismiss = flag
    }

}
