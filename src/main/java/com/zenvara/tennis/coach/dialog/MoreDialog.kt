/*
 * Presents a bottom-anchored, screen-wide menu of seven venue actions and routes each tap to the
 * matching ClickListenerInterface method, then dismisses. Cancel only dismisses. The listener must
 * be registered with setClicklistener before the user taps any other entry, since every one of
 * those handlers dereferences it with !!.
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

class MoreDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {


    private var clickListenerInterface: ClickListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_venue_more, null)
        setContentView(inflate)
        window!!.setGravity(Gravity.BOTTOM) //可以在此设置显示动画
        // A MATCH_PARENT width with a WRAP_CONTENT height lets the sheet span the screen while
        // sizing to its rows. The edited attributes only apply once they are written back through
        // window.attributes.
        val params = window!!.attributes
        //以下这两句是为了保证按钮可以水平满屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        inflate.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        inflate.findViewById<TextView>(R.id.tv_photo).setOnClickListener {
            clickListenerInterface!!.doPhoto()
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_notice).setOnClickListener {
            clickListenerInterface!!.doNotice()
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_coach).setOnClickListener {
            clickListenerInterface!!.doCoach()
            dismiss()
        }
        inflate.findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            clickListenerInterface!!.doPhone()
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_shop).setOnClickListener {
            clickListenerInterface!!.doShop()
            dismiss()
        }

        // The tv_zhaopin row maps to doRecruit and the tv_qun row maps to doArticle, so view ids
        // and callback names do not match word for word. Keep this pairing when editing the
        // layout.
        inflate.findViewById<TextView>(R.id.tv_zhaopin).setOnClickListener {
            clickListenerInterface!!.doRecruit()
            dismiss()
        }
        inflate.findViewById<TextView>(R.id.tv_qun).setOnClickListener {
            clickListenerInterface!!.doArticle()
            dismiss()
        }


    }

    interface ClickListenerInterface {
        fun doPhoto()
        fun doCoach()
        fun doPhone()
        fun doShop()
        fun doArticle()
        fun doRecruit()
        fun doNotice()
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }
}
