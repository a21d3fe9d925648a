/*
 * Shows a bottom sheet with an optional title, two choice rows and a cancel row, and reports the
 * tapped row through ClickListener. The constructor inflates and wires the rows; callers then set
 * texts, colors and the listener, and call show(). Each row calls its listener method and then
 * dismiss(). show() lowers the host activity window's alpha to 0.5 and dismiss() sets it back to
 * 1, so closing has to go through dismiss() to undo the dimming.
 */
package com.syvolio.man.dialog.popview

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import cn.jzvd.JZUtils

import com.zenvara.tennis.R
import com.syvolio.man.utils.StringUtils

/**
 * 底部双选弹窗
 * */
class PopBottomSelectView(var mContext: Activity) : PopupWindow() {

    var tvPopTitle: TextView? = null
    var tvFirst: TextView? = null
    var tvSecond: TextView? = null
    var tvCancel: TextView? = null


    /**
     * May stay null, in which case a row tap only closes the sheet.
     */
    private var sortListener: ClickListener? = null


    init {
        init()
    }

    fun show() {
        darkenBackground(0.5f)
        val parent = mContext.findViewById<ViewGroup>(android.R.id.content)
        if (parent != null) {
            // The first child of the content view only anchors the popup to the activity's window;
            // gravity with zero offsets puts the sheet at the bottom centre.
            showAtLocation(parent.getChildAt(0), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }


    private fun init() {
        val popView = LayoutInflater.from(mContext).inflate(R.layout.pop_base_layout, null)
        contentView = popView
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.pop_from_bottom
        // Focusable so the sheet receives key input while shown.
        isFocusable = true
        isOutsideTouchable = false

        tvPopTitle = popView.findViewById(R.id.tv_pop_title)
        tvFirst = popView.findViewById(R.id.tv_first)
        tvSecond = popView.findViewById(R.id.tv_second)
        tvCancel = popView.findViewById(R.id.tv_cancel)


        // The listener runs before dismiss(), while the host window is still dimmed.
        tvFirst?.setOnClickListener {
            sortListener?.first()
            dismiss()
        }
        tvSecond?.setOnClickListener {
            sortListener?.second()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            sortListener?.cancel()
            dismiss()
        }
    }


    fun setTitle(title: String?) {
        tvPopTitle?.text = StringUtils.formatNull(title)
    }

    fun setTitleColor(color: Int) {
        // color is a color resource id; 0 leaves the layout's own color unchanged, and the first
        // and second setters follow the same rule.
        if (color != 0) {
            tvPopTitle?.setTextColor(mContext.resources.getColor(color))
        }
    }

    fun setShowTitle(showTitle: Boolean) {
        tvPopTitle?.visibility = if (showTitle) View.VISIBLE else View.GONE
    }

    fun setFirstName(firstName: String?) {
        tvFirst?.text = StringUtils.formatNull(firstName)
    }

    fun setFirstColor(color: Int) {
        if (color != 0) {
            tvFirst?.setTextColor(mContext.resources.getColor(color))
        }
    }

    fun setSecondName(secondName: String?) {
        tvSecond?.text = StringUtils.formatNull(secondName)
    }

    fun setSecondColor(color: Int) {
        if (color != 0) {
            tvSecond?.setTextColor(mContext.resources.getColor(color))
        }
    }

    fun setCancelMessage(cancelMessage: String?) {
        tvCancel?.text = StringUtils.formatNull(cancelMessage)
    }


    fun setSortListener(listener: ClickListener?) {
        sortListener = listener
    }


    /**
     * Restores the host window alpha to 1 before the popup closes, whether a row was tapped or
     * dismiss() was called from elsewhere.
     */
    override fun dismiss() {
        darkenBackground(1f)
        super.dismiss()
    }

    /**
     * 设置背景颜色变化
     * @param bgcolor
     */
    private fun darkenBackground(bgcolor: Float) {
        // Reads the activity window's attributes, sets alpha (0.5 on show, 1 on dismiss) and
        // assigns them back, since editing the copy alone does not change the window.
        val lp = JZUtils.getWindow(mContext).attributes
        lp.alpha = bgcolor
        JZUtils.getWindow(mContext).addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        JZUtils.getWindow(mContext).attributes = lp
    }


    interface ClickListener {
        fun first()
        fun second()
        fun cancel()
    }
}
