/*
 * A bottom sheet that lists the card-quantity options from list. The adapter reports the tapped
 * row as an index string through KotListener, and the dialog keeps that entry. The confirm button
 * posts the kept entry on the default EventBus as a BusMessage with code BASETASK + 4, then
 * closes. The close button dismisses without posting.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TrainningCampCardCountAdapter
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyProductVenuesOnceSearchVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.BusMessage

import org.greenrobot.eventbus.EventBus

class TrainningCampCardCountDialog : Dialog {
    val mContext: Context
    val list: List<PonyProductVenuesOnceSearchVo>
    constructor(mContext: Context, list: List<PonyProductVenuesOnceSearchVo>) : super(mContext, R.style.Bottom_dialog_dim) {
        this.mContext = mContext
        this.list = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_children_cardcount, null))
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        // The first option is preselected, so confirming without a tap posts list[0]. An empty
        // list throws here.
        var selectData: PonyProductVenuesOnceSearchVo? = list[0]
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg) as ViewGroup)
        findViewById<TextView>(R.id.tvTitle).text = "选择次卡数量"
        findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter =
                TrainningCampCardCountAdapter(mContext, list, object : KotListener {
                    override fun onClickBack(startId: String, endId: String) {
                        // startId carries the row index as text, and endId is not used. For
                        // example, "2" selects list[2], and a non-numeric or out-of-range value
                        // throws.
                        selectData = list[startId.toInt()]
                    }
                })
        }
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            selectData?. apply {
                // Subscribers pick out this event by the BASETASK + 4 code, and the payload is the
                // chosen entry.
                EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK + 4, this))
                dismiss()
            }
        }
        findViewById<RelativeLayout>(R.id.rlClose).apply {
            setOnClickListener{
                dismiss()
            }
        }
    }
}
