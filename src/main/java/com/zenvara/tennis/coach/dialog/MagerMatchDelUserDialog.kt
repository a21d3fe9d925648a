/*
 * Asks in a centred dialog whether a refund should be made, using two toggles of which at most one
 * can be selected. Cancel reports type as the first argument with an empty second argument. Commit
 * reports an empty first argument with "11" for the sure toggle or "12" for the no toggle. Commit
 * with neither toggle selected shows a toast and keeps the dialog open.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/**
 * type is only reported by the cancel button, as a string: type 3 gives ("3", "").
 */
class MagerMatchDelUserDialog(context: Context, val type: Int, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_magermatch_deluser, null))
        val win = this.window!!
        win.setGravity(Gravity.CENTER)
        val lp = this.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = lp
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // Back and outside taps are disabled, so only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Tapping a row flips its own toggle and clears the other one. Tapping it again returns
        // both toggles to unselected.
        findViewById<LinearLayout>(R.id.rlSure).setOnClickListener {
            findViewById<ImageView>(R.id.ivSure).isSelected = !findViewById<ImageView>(R.id.ivSure).isSelected
            if (findViewById<ImageView>(R.id.ivNo).isSelected)
                findViewById<ImageView>(R.id.ivNo).isSelected = false
        }
        findViewById<LinearLayout>(R.id.rlNo).setOnClickListener {
            findViewById<ImageView>(R.id.ivNo).isSelected = !findViewById<ImageView>(R.id.ivNo).isSelected
            if (findViewById<ImageView>(R.id.ivSure).isSelected)
                findViewById<ImageView>(R.id.ivSure).isSelected = false
        }
        findViewById<TextView>(R.id.btCancle).setOnClickListener {
            listener?.onClickBack(type.toString(), String())
            dismiss()
        }

        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            // The toast asks the user to choose whether to refund.
            if (!findViewById<ImageView>(R.id.ivNo).isSelected && !findViewById<ImageView>(R.id.ivSure).isSelected) {
                ESToastUtil.showToast(context, "请选择是否退费")
                return@setOnClickListener
            }
            listener?.let {
                // The sure toggle is checked first. The row handlers keep both toggles from being
                // selected at once, so only one branch can apply.
                if (findViewById<ImageView>(R.id.ivSure).isSelected) {
                    listener.onClickBack(String(), "11")
                } else if (findViewById<ImageView>(R.id.ivNo).isSelected) {
                    listener.onClickBack(String(), "12")
                }
            }
            dismiss()
        }

    }
}
