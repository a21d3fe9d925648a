/*
 * Shows a full-width popup below an anchor view, with a caller-chosen image and two tap areas. It
 * reports 0 for the top area and 1 for the bottom one through actionClick. A tap leaves the popup
 * open; it closes on an outside touch or when the caller dismisses it.
 */
package com.syvolio.man.dialog.popview

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.zenvara.tennis.R

class PopMyCourseImgActionView(var activity: Activity, var imgResID: Int) : PopupWindow() {
    var popView: View? = null

    var view_top: ImageView? = null
    var view_bottom: ImageView? = null
    var iv_bg: ImageView? = null

    var actionClick:((Int)->Unit)?=null
        /**
         * Renames the generated JVM setter so it does not clash with the explicit setActionClick
         * function, which has the same signature.
         */
        @JvmName("actionClickValue") set

    fun setActionClick(actionClick: ((Int)->Unit)?) {
        this.actionClick = actionClick
    }
    /**
     * 显示弹窗
     */
    fun show(view: View) {
        showAsDropDown(view, 0, 0, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
    }

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(activity)
        popView = inflater.inflate(R.layout.pop_edit_more_action_view, null)
        contentView = popView
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        view_top = popView?.findViewById(R.id.view_top)
        view_bottom = popView?.findViewById(R.id.view_bottom)
        iv_bg = popView?.findViewById(R.id.iv_bg)
        // imgResID is a drawable resource id and is applied only here, so changing the property
        // later does not update the image.
        iv_bg?.setImageResource(imgResID)


        view_top?.setOnClickListener {
            actionClick?.invoke(0)
        }
        view_bottom?.setOnClickListener {
            actionClick?.invoke(1)
        }
    }
}
