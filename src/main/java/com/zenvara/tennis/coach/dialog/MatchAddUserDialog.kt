/*
 * A fixed modal dialog that collects a phone number for adding a user to a match. onCreate
 * inflates the layout and sizes the window and the inner card. For the juvenile variant it
 * recolours the title and the submit button. The submit button validates the entered number and
 * passes it to the listener. Neither back press nor an outside touch closes it, so the submit and
 * close buttons are the only ways out.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils

class MatchAddUserDialog : Dialog {

    val listener: KotListener
    /**
     * Set only by the three-argument constructor and read once in onCreate to pick the styling, so
     * changing it after the dialog has been created does not restyle it.
     */
    var isJuvenile: Boolean=false;

    constructor(context: Context, listener: KotListener) : super(context, R.style.confirm_dialog) {
        this.listener = listener
    }
    constructor(context: Context, listener: KotListener, isJuvenile: Boolean) : super(context, R.style.confirm_dialog) {
        this.listener = listener
        this.isJuvenile = isJuvenile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(View.inflate(context, R.layout.dialog_match_adduser, null))

        // The window is forced to full width and wrap height so that the inner card, sized below,
        // sets the visible width.
        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp

        ESViewUtil.scaleContentView(findViewById<View>(R.id.llBg) as LinearLayout)
        val layoutParams = findViewById<LinearLayout>(R.id.llCenterBg).layoutParams
        // The card is 560/720 of the screen width held by TennisApplication. The multiply comes
        // first so integer division loses little: a 1080-pixel screen gives 1080 * 560 / 720 =
        // 840.
        layoutParams.width = TennisApplication.width * 560 / 720
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (isJuvenile) {
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
            findViewById<Button>(R.id.btCommit).setBackgroundResource(R.drawable.btn_submit_all_green)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<Button>(R.id.btCommit).setOnClickListener {
            val editText = findViewById<EditText>(R.id.editText)
            // The checks run in order and stop at the first failure, which shows a toast and
            // leaves the dialog open: empty text first, then a length other than exactly 11
            // characters, then a number equal to the logged-in user's mobile from UserUtils.
            if (ESStrUtil.isEmpty(editText.text.toString())) {
                ESToastUtil.showToast(context, "手机号码不能为空")
                return@setOnClickListener
            } else if (editText.text.toString().length != 11) {
                ESToastUtil.showToast(context, "请输入正确手机号")
                return@setOnClickListener
            } else if (editText.text.toString() == UserUtils.getUser(context).mobile) {
                ESToastUtil.showToast(context, "不能添加自己")
                return@setOnClickListener
            }
            if (listener != null) {
                // The field is read again at submit time and passed as the second argument, with
                // "1" as the first. The dialog dismisses only after all three checks pass.
                listener!!.onClickBack("1", findViewById<EditText>(R.id.editText).text.toString())
            }
            dismiss()
        }
        // Closing calls no listener, so the caller gets no callback when the user backs out.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
