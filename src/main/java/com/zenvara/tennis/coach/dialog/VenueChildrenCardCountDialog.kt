/*
 * Shows the given venue items as a bottom sheet list and, on confirm, posts the chosen item on the
 * EventBus before closing. The choice is held in a local that both the adapter callback and the
 * confirm handler capture. It starts as the first item and changes only when a row reports its
 * index.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueChildrenCardCountAdapter
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyProductVenuesMonthSearchVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.BusMessage

import org.greenrobot.eventbus.EventBus

class VenueChildrenCardCountDialog(
    val mContext: Context,
    val list: MutableList<PonyProductVenuesMonthSearchVo>,
    val type: Int
) :
    Dialog(mContext, R.style.Bottom_dialog_dim) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_children_cardcount, null))
        window!!.setGravity(Gravity.BOTTOM)
        var params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))

        // Defaults the choice to the first entry, so list must hold at least one item when the
        // dialog is created.
        var current: PonyProductVenuesMonthSearchVo? = list.get(0)

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        var adapter =
            VenueChildrenCardCountAdapter(mContext, list, object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // The adapter reports the row as a decimal string in d, e.g. "2" selects
                    // list[2]; e is not used.
                    current = list.get(d.toInt())
                }


            })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            if (current != null) {
                EventBus.getDefault()
                    .post(BusMessage(ComentEvenMsg.BASETASK + 3 + type, current!!))
                dismiss()
            }
        }

        findViewById<RelativeLayout>(R.id.rlClose).setOnClickListener {
            dismiss()
        }
    }
}
