/*
 * Confirm/cancel prompt at three quarters of the screen width that cannot be dismissed by back or
 * outside taps. Confirm reports "1" and cancel reports "0" through `onClickBack`. Each button
 * dismisses first and then calls the listener. An optional close icon dismisses without any
 * callback. When `isShowBall` is false, the ball image is hidden and the title is pushed down
 * instead.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/*
 * 确认/取消的提示弹框
 * */
class MatchCommitTipDialog(
          context: Context, val title: String,
          val desc: String,
          val commit: String,
          val cancel: String,
          val listener: KotListener,
          private var isShowBall: Boolean = true,
          private var isShowClose : Boolean = false,
          private var infoGravity:Int = Gravity.CENTER_HORIZONTAL
          ) : Dialog(context, R.style.confirm_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context,R.layout.dialog_match_two_tip,null ))
        val window = window
        if (window != null) {
            val attributes = window.attributes
            // Integer math multiplies first: a 1080px screen gives 810px, and 1081px also gives
            // 810.
            attributes.width = ScreenUtils.getScreenWidth()*3/4
            window.attributes = attributes
        }
        findViewById<TextView>(R.id.dialog_title).text = title
        findViewById<TextView>(R.id.dialog_desc).text = desc
        findViewById<TextView>(R.id.dialog_commit).text = commit
        findViewById<TextView>(R.id.dialog_btn_cancel).text = cancel
        findViewById<TextView>(R.id.dialog_desc).gravity = infoGravity

        // With both disabled, the listener receives exactly one of "0" or "1", unless the close
        // icon is enabled.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.dialog_commit).setOnClickListener {
            dismiss()
            // Dismissing before the callback lets the listener open another dialog straight away.
            listener.onClickBack("1","")
        }
        findViewById<TextView>(R.id.dialog_btn_cancel).setOnClickListener {
            dismiss()
            listener.onClickBack("0","")
        }
        // The close icon is shown and wired only when requested. It closes the dialog without
        // notifying the listener.
        if(isShowClose){
            findViewById<ImageView>(R.id.iv_dialogClose).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_dialogClose).setOnClickListener {
                dismiss()
            }
        }
        if(!isShowBall){
            findViewById<ImageView>(R.id.iv_ball).visibility = View.GONE
            // `setPadding` replaces all four sides, so the title's other paddings become 0 and
            // only the top gets 28.5dp.
            findViewById<TextView>(R.id.dialog_title).setPadding(0,SizeUtils.dp2px(28.5f),0,0)
        }
    }
}
