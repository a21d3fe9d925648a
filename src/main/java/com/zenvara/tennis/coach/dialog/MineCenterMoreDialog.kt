/*
 * Shows a screen-wide bottom sheet with share, cancel and a shop toggle entry, and sends each tap
 * to a ClickListenerInterface set through setClicklistener before dismissing itself. Callers open
 * it with doShow, which picks the toggle label. The tap handler later reads that label back to
 * choose between doOpen and doClose, so the label text is the only state linking the two.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R

class MineCenterMoreDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {


    private var clickListenerInterface: ClickListenerInterface? = null
    lateinit var mTvShop: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_mine_center_more, null)
        setContentView(inflate)
        window!!.setGravity(Gravity.BOTTOM) //可以在此设置显示动画
        val params = window!!.attributes
        //以下这两句是为了保证按钮可以水平满屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        mTvShop = inflate.findViewById<View>(R.id.tv_shop) as TextView
        inflate.findViewById<View>(R.id.tv_cancle).setOnClickListener { dismiss() }
        inflate.findViewById<View>(R.id.tv_share).setOnClickListener {
            clickListenerInterface!!.doShare()
            dismiss()
        }
        mTvShop.setOnClickListener {
            // The label that doShow(true) sets contains this word, so showing with true leads to
            // doOpen and showing with false leads to doClose.
            if (mTvShop.text.toString().contains("开启")) {
                clickListenerInterface!!.doOpen()
            } else {
                clickListenerInterface!!.doClose()
            }
            dismiss()
        }
    }

    interface ClickListenerInterface {
        fun doShare()
        fun doOpen()
        fun doClose()
    }


    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }


    /**
     * show() runs first because onCreate, where the lateinit mTvShop is assigned, runs on the
     * first show; setting the text before that would throw.
     */
    fun doShow(isShowOpen: Boolean) {
        show()
        if (isShowOpen) {
            mTvShop.text = "开启共同商店"
        } else {
            mTvShop.text = "关闭共同商店"
        }
    }
}
