/*
 * Shows a non-cancelable prompt about VIP membership. The state value, from 1 to 7, chooses the
 * title, message, hint line and button labels and styles. The secondary constructors optionally
 * supply a custom message, title and KotListener. Committing reports "info" for state 1 or
 * "finish" for state 6, together with id, and then dismisses.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/**
 * VIP申请确认Dialog
 */
class VipApplyDialog(context: Context, val state: Int, val id: String) : Dialog(context, R.style.confirm_dialog) {
    /**
     * Empty means "use the built-in text" in the states that test isEmpty; states 3 and 6 ignore
     * the title, and state 6 also ignores msg.
     */
    var msg = ""
    var title = ""
    /**
     * Nullable: without a listener, the commit button only dismisses.
     */
    var listener: KotListener? = null


    /**
     * Custom texts without a listener, so commit never reports back.
     */
    constructor(context: Context, state: Int, id: String, msg: String, title: String) : this(context, state, id) {
        this.msg = msg
        this.title = title
    }

    /**
     * Supplies the listener and both custom texts.
     */
    constructor(context: Context, state: Int, id: String, listener: KotListener, msg: String, title: String) : this(context, state, id) {
        this.listener = listener
        this.msg = msg
        this.title = title
    }

    /**
     * Listener only; every state falls back to its built-in texts.
     */
    constructor(context: Context, state: Int, id: String, listener: KotListener) : this(context, state, id) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_vip_apply, null))
        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        ESViewUtil.scaleContentView(findViewById<View>(R.id.llVipApply) as ViewGroup)
        // Shared fallback message for states 4 and 5.
        val s = "很抱歉，本场馆不提供非会员预订"
        // A state outside 1–7 changes none of the texts, so the layout defaults stay and commit
        // only dismisses.
        when (state) {
            1 -> {
                // Only state 1 leaves the cancel button's visibility untouched and relabels both
                // buttons.
                findViewById<TextView>(R.id.tvTitle).text = if(ESStrUtil.isEmpty(title)) "申请会员卡" else title
                findViewById<TextView>(R.id.tvMsg).text =if(ESStrUtil.isEmpty(msg)) "本场馆会员需要资格审核" else msg
                findViewById<TextView>(R.id.btCancle).text = "我再逛逛"
                findViewById<TextView>(R.id.btCommit).text = "立即申请"
            }
            // States 2, 3 and 4–7 hide cancel and restyle commit as a single acknowledge button.
            2 -> {
                findViewById<TextView>(R.id.tvTitle).text = if(ESStrUtil.isEmpty(title)) "等待审核" else title
                findViewById<TextView>(R.id.tvMsg).text = if(ESStrUtil.isEmpty(msg)) "资格认定中，请等待审核" else msg
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
            // This title is fixed even when a custom title was passed.
            3 -> {
                findViewById<TextView>(R.id.tvTitle).text = "完成支付"
                findViewById<TextView>(R.id.tvMsg).text =  if(ESStrUtil.isEmpty(msg)) "请至我的订单中，完成会员卡支付" else msg
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
            // States 4 and 5 differ only in the hint line. The cancel label is set, but the button
            // is hidden, so it never shows.
            4 -> {
                findViewById<TextView>(R.id.tvTitle).text = "温馨提醒"
                findViewById<TextView>(R.id.tvMsg).text = if(!ESStrUtil.isEmpty(msg)) msg else  s
                findViewById<TextView>(R.id.tvMsgLight).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvMsgLight).text = "(请到场馆详情中点击右上角了解)"
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCancle).text = "知道了"
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
            5 -> {
                findViewById<TextView>(R.id.tvTitle).text = "温馨提醒"
                findViewById<TextView>(R.id.tvMsg).text = if(!ESStrUtil.isEmpty(msg)) msg else s
                findViewById<TextView>(R.id.tvMsgLight).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvMsgLight).text = "(请点击右上角了解)"
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCancle).text = "知道了"
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
            6 -> {
                findViewById<TextView>(R.id.tvTitle).text = "温馨提醒"
                // The message is fixed, so custom msg and title have no effect in this state.
                findViewById<TextView>(R.id.tvMsg).text = "很抱歉，本场馆暂无产品"
                // INVISIBLE, unlike GONE, keeps the hint line's space in the layout.
                findViewById<TextView>(R.id.tvMsgLight).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCancle).text = "知道了"
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
            7 -> {
                findViewById<TextView>(R.id.tvTitle).text = if(ESStrUtil.isEmpty(title)) "温馨提醒" else title
                // msg is shown as given, so the default empty msg leaves the body blank.
                findViewById<TextView>(R.id.tvMsg).text = msg
                findViewById<TextView>(R.id.tvMsgLight).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.btCancle).visibility = View.GONE
                findViewById<TextView>(R.id.btCancle).text = "知道了"
                findViewById<TextView>(R.id.btCommit).setBackgroundResource(R.drawable.sel_blue_buttom)
                findViewById<TextView>(R.id.btCommit).text = "知道了"
            }
        }
        // The back key and outside taps are disabled, so the two buttons are this class's only
        // ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.btCancle).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            // Only states 1 and 6 notify the listener; every other state just dismisses.
            if (state == 1) {
                listener?.onClickBack("info", id)
            } else if (state == 6) {
                listener?.onClickBack("finish", id)
            }
            dismiss()
        }
    }

}
