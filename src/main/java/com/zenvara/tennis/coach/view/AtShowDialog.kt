/*
 * A bottom-anchored dialog that acts on one opponent's MatchVsSearchVos record. It lets the user
 * message the opponent, call them, or cancel. onCreate inflates and scales the layout and
 * stretches the window to full width at the screen bottom. It also decides whether the call action
 * is shown. Each action dismisses the dialog once its work has started.
 */
package com.zenvara.tennis.coach.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SendMsgToOpponentActivity
import com.zenvara.tennis.http.entity.MatchVsSearchVos
import com.zenvara.tennis.util.tool.StartActivityUtil
import java.io.Serializable

/**
 * at对手dialog
 */
class AtShowDialog(context: Context, val vosBean: MatchVsSearchVos) :
    Dialog(context, R.style.BottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_atshow, null))
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlAt))
        window!!.setGravity(Gravity.BOTTOM) //此处可以设置dialog显示的位置
        // Zero decor padding, together with the MATCH_PARENT width below, lets the content reach
        // both screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val windowManager = window!!.windowManager
        val display = windowManager.defaultDisplay
        val lp = window!!.attributes

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT   //宽度充满

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT


        // Assigning the attributes back to the window is what applies the changed width and height
        // to it.
        window!!.attributes = lp
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // The call row shows only when axbSecretNo is non-empty and isShowScoreReportedButton is
        // anything other than 1.
        if (ESStrUtil.isEmpty(vosBean.axbSecretNo) || vosBean.isShowScoreReportedButton == 1) {
            findViewById<TextView>(R.id.tvCall).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvCall).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tvAt).setOnClickListener {
            val bundle = Bundle()
            // The cast throws at click time if the bean is not Serializable; the whole record
            // travels under the key "MatchVsSearchVos".
            bundle.putSerializable("MatchVsSearchVos", vosBean as Serializable)
            StartActivityUtil.toNextActivity(context, SendMsgToOpponentActivity::class.java, bundle)

            dismiss()
        }

        findViewById<TextView>(R.id.tvCall).setOnClickListener {
            // The number dialled is the same axbSecretNo that the visibility check above requires
            // to be non-empty.
            ESAppUtil.callPhone(context, vosBean.axbSecretNo)

            dismiss()
        }

        findViewById<Button>(R.id.btCanCLe).setOnClickListener {
            dismiss()
        }

    }

}
