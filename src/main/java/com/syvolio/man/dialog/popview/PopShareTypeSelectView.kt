/*
 * A popup anchored at the bottom of the screen offers two share targets and reports the user's
 * choice as an integer through the selectShareType callback. Construction inflates the layout,
 * sizes the popup to full width and content height, and wires the three click handlers. show()
 * dims the host activity's window before displaying the popup. The overridden dismiss() restores
 * the window's alpha, so every way of closing the popup undoes the dimming.
 */
package com.syvolio.man.dialog.popview

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import cn.jzvd.JZUtils

import com.zenvara.tennis.R

/**
 * Description:分享方式选择弹窗
 */

class PopShareTypeSelectView(var mContext: Activity, var selectShareType: (Int) -> Unit) :
    PopupWindow() {

    /**
     * These views are assigned in init(). Their declarations must stay above the init block:
     * property initializers run in declaration order, so a `= null` placed after the block would
     * wipe the assigned views.
     */
    var ll_wx_session: LinearLayout? = null
    var ll_wx_timeline: LinearLayout? = null
    var tvCancel: TextView? = null

    init {
        init()
    }

    fun show() {
        // The window is dimmed before the popup appears. dismiss() sets the alpha back to 1.
        darkenBackground(0.5f)
        val parent = mContext.findViewById<ViewGroup>(android.R.id.content)
        // If the content root cannot be found, the popup is not shown.
        if (parent != null) {
            // The popup is anchored to the first child of the content root, with no x or y offset.
            showAtLocation(parent.getChildAt(0), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    private fun init() {
        val v = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_select_share_type, null)
        contentView = v

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setAnimationStyle(R.style.pop_from_bottom)
        // Because the popup is focusable, it receives key events such as back, and closing it that
        // way still runs the overridden dismiss().
        isFocusable = true
        isOutsideTouchable = false
        ll_wx_session = v.findViewById(R.id.ll_wx_session)
        ll_wx_timeline = v.findViewById(R.id.ll_wx_timeline)
        tvCancel = v.findViewById(R.id.tv_cancel)

        ll_wx_session?.setOnClickListener {
            // Choice code 0 is reported before the popup closes. The second option reports 1, and
            // cancel reports nothing.
            selectShareType(0)
            dismiss()
        }
        ll_wx_timeline?.setOnClickListener {
            selectShareType(1)
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Every dismissal path goes through here, so the host window always returns to full alpha.
     */
    override fun dismiss() {
        darkenBackground(1f)
        super.dismiss()
    }


    /**
     * The alpha of the whole activity window is changed, not the popup's own alpha: 0.5 gives half
     * dimming and 1 restores it. The dim flag is added on each call.
     */
    private fun darkenBackground(bgcolor: Float) {
        val lp = JZUtils.getWindow(mContext).attributes
        lp.alpha = bgcolor
        JZUtils.getWindow(mContext).addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        JZUtils.getWindow(mContext).attributes = lp
    }
}
