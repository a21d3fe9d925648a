/*
 * Shows a bottom sheet with the phone number and gift text given to the constructor. Its call
 * button dials that number through ESAppUtil.callPhone and then closes the sheet. Tapping the mask
 * view also closes it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R

/**
 * Both phone and gift are fixed at construction, and onCreate reads them once.
 */
class BookDialog(val mContext: Context, val phone: String,val gift: String) : Dialog(mContext, R.style.More_buttom_dialog) {

    private var clickListenerInterface: ClickListenerInterface? = null
    var tvPhone: TextView? = null
    var tvGift: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_venue_book, null)
        setContentView(view)

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview


        // Looks the views up on the inflated root instead of through fields, writing the
        // constructor values straight into the layout.
        view.findViewById<TextView>(R.id.tv_call_num).text = phone
        view.findViewById<TextView>(R.id.tv_gift).text = gift
        // Dials first and dismisses afterwards, so the sheet is gone when the user returns from
        // the dialer.
        view.findViewById<TextView>(R.id.tv_call).setOnClickListener {
            ESAppUtil.callPhone(context,phone)
            dismiss()
        }
        // Lets a tap on the dimmed area outside the card close the sheet.
        view.findViewById<View>(R.id.v_mask).setOnClickListener { dismiss() }
    }


    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }

    interface ClickListenerInterface {
        fun call()
    }

}
