/*
 * A fixed notice dialog on the shared setinfo layout whose title, subtitle and button text are
 * chosen by a numeric type code. Six constructors fill different subsets of type, listener, custom
 * title and message, and the juvenile flag. Anything not passed keeps its default: a null
 * listener, empty strings and false. onCreate sizes the window and card and applies the juvenile
 * colours. It then fills the texts for the type and wires both buttons to notify the listener, if
 * there is one, and dismiss.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener

class MatchTeamMsgDialog : Dialog {

    /**
     * Null unless a constructor that takes a listener is used. Both button handlers check it
     * first, so a dialog without a listener simply closes.
     */
    var listentr: KotListener? = null
    /**
     * Codes 1 to 6 pick fixed texts and 7 uses title and msg. Any other value matches no branch,
     * so the layout's own texts stay in place.
     */
    val type: Int
    /**
     * title and msg are read only by type 7. If type 7 is built through a constructor without
     * them, its title and subtitle show as empty strings.
     */
    var title: String = ""
    var msg: String = ""
    var isJuvenile: Boolean=false;

    constructor(context: Context, type: Int) : super(context, R.style.confirm_dialog) {
        this.type = type
    }

    constructor(context: Context, type: Int, listentr: KotListener, isJuvenile: Boolean) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.listentr = listentr
        this.isJuvenile = isJuvenile
    }

    constructor(context: Context, type: Int, isJuvenile: Boolean) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.isJuvenile = isJuvenile
    }

    constructor(context: Context, type: Int, title: String, msg: String, isJuvenile: Boolean) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.msg = msg
        this.title = title
        this.isJuvenile = isJuvenile
    }

    constructor(context: Context, type: Int, listentr: KotListener) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.listentr = listentr
    }

    constructor(context: Context, type: Int, title: String, msg: String) : super(context, R.style.confirm_dialog) {
        this.type = type
        this.msg = msg
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(View.inflate(context, R.layout.dialog_match_setinfo, null))

        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp

        ESViewUtil.scaleContentView(findViewById<View>(R.id.llBg) as LinearLayout)
        val layoutParams = findViewById<LinearLayout>(R.id.llCenterBg).layoutParams
        layoutParams.width = TennisApplication.width * 560 / 720
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The recolouring runs before the when block, and that block changes only texts and
        // visibility, so the juvenile colours hold for every type.
        if (isJuvenile) {
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
            findViewById<Button>(R.id.btCommit).setBackgroundResource(R.drawable.btn_submit_all_green)
        }
        // Each branch clears tvMsg and sets it to GONE, so the card shrinks to title and subtitle.
        // Each branch also sets the button text. Types 5 and 6 share a title and differ only in
        // their subtitle.
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tvTitle).text = "尚未注册"
                findViewById<TextView>(R.id.tvSub).text = "您的队友尚未注册"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                findViewById<Button>(R.id.btCommit).text = "知道了"
            }
            2 -> {
                findViewById<TextView>(R.id.tvTitle).text = "已报名"
                findViewById<TextView>(R.id.tvSub).text = "您已报名该比赛"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE

                findViewById<Button>(R.id.btCommit).text = "知道了"
            }
            3 -> {
                findViewById<TextView>(R.id.tvTitle).text = "已添加"
                findViewById<TextView>(R.id.tvSub).text = "您添加的用户已在队伍中"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                findViewById<Button>(R.id.btCommit).text = "知道了"
            }
            4 -> {
                findViewById<TextView>(R.id.tvTitle).text = "已报名"
                findViewById<TextView>(R.id.tvSub).text = "您添加的用户已报名该比赛"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                findViewById<Button>(R.id.btCommit).text = "知道了"

            }
            5 -> {
                findViewById<TextView>(R.id.tvTitle).text = "人员不足"
                findViewById<TextView>(R.id.tvSub).text = "您还需添加一名队友"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                findViewById<Button>(R.id.btCommit).text = "知道了"

            }

            6 -> {
                findViewById<TextView>(R.id.tvTitle).text = "人员不足"
                findViewById<TextView>(R.id.tvSub).text = "请添加队友"
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                findViewById<Button>(R.id.btCommit).text = "知道了"

            }
            7 -> {
                findViewById<TextView>(R.id.tvTitle).text = title
                findViewById<TextView>(R.id.tvSub).text = msg
                findViewById<TextView>(R.id.tvMsg).text = ""
                findViewById<TextView>(R.id.tvMsg).visibility = View.GONE

                findViewById<Button>(R.id.btCommit).text = "知道了"
            }
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Submit sends ("", "1") and close sends ("1", ""), matching MatchSetInforDialog. Either
        // way the dialog dismisses whether or not a listener was given.
        findViewById<Button>(R.id.btCommit).setOnClickListener {
            if (listentr != null)
                if (listentr != null) {
                    listentr!!.onClickBack("", "1")
                }
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (listentr != null)
                if (listentr != null) {
                    listentr!!.onClickBack("1", "")
                }
            dismiss()
        }
    }

}
