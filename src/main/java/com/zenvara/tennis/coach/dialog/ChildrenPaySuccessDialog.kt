/*
 * Full-screen popup built with a venue id and a product venue id. Its share view closes the popup
 * and opens EarnTeainningMoneyActivity carrying both ids, while a tap on the background, a back
 * press or an outside touch just closes it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EarnTeainningMoneyActivity

/** 儿童馆购买成功之后的弹出框
 * */
class ChildrenPaySuccessDialog(context: Context, val venuesId: String, val ponyProductVenuesId: String) : Dialog(context, R.style.BootPage_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_children_paysuccess, null)
        setContentView(view)
        // Both dimensions are MATCH_PARENT so the background layout covers the whole screen and
        // can catch taps anywhere.
        window!!.run{
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }

        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlBg))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        view.findViewById<TextView>(R.id.tvShare).setOnClickListener {
            dismiss()
            share()
        }
        view.findViewById<RelativeLayout>(R.id.rlBg).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both ids are sent as string extras under the keys venuesId and ponyProductVenuesId, and the
     * activity is started from the dialog's context.
     */
    fun share(){
        val intent = Intent(context,EarnTeainningMoneyActivity::class.java)
        intent.putExtra("venuesId",venuesId)
        intent.putExtra("ponyProductVenuesId",ponyProductVenuesId)
        context.startActivity(intent)
    }
}
