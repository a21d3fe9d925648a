/*
 * Bottom sheet dialog with share, edit and cancel actions, built in onCreate when the dialog is
 * first shown. Share and edit forward to the registered ClickListenerInterface and then dismiss
 * the dialog. showEdit makes the edit entry and its divider visible.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zenvara.tennis.R

/**
 * 详情dialog，带分享按钮也带编辑按钮。
 */

class SoreMoreDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {

    /**
     * Must be set through setClicklistener before share or edit is tapped, because the handlers
     * dereference it with !!.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = View.inflate(mContext, R.layout.dialog_sore_more, null)
        setContentView(view)
        window!!.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        // The callback runs first and the dialog is dismissed afterwards; cancel only dismisses.
        view.findViewById<TextView>(R.id.tv_share).setOnClickListener { clickListenerInterface!!.doShare();dismiss() }
        view.findViewById<TextView>(R.id.tv_edit).setOnClickListener { clickListenerInterface!!.doEdit();dismiss() }
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }

    /**
     * 显示编辑区域
     */
    fun showEdit(){
        // Call this only after the dialog has been shown, because the content view is set in
        // onCreate; before that, these lookups find no view.
        findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
        findViewById<View>(R.id.line).visibility = View.VISIBLE
    }

    /**
     * 分享和编辑的点击回调
     */
    public interface ClickListenerInterface {
        fun doShare()
        fun doEdit()
    }
}
