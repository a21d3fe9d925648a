/*
 * Lets the user pick coaches for a reservation in a bottom sheet that shows an empty-state label
 * when there are no coaches. The adapter owns the items and their checked state. When the user
 * commits, setCoachIdS turns the checked items into a JSON array string and refills the shared
 * coachs list, and both go to CoachListener before the dialog closes.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueReservationCoachAdapter
import com.zenvara.tennis.coach.bean.YuYueCoachBean.VenuescoachvosBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.util.tool.LogUtils
import com.google.gson.Gson

/**
 * 预约教练Dialog
 */
class VenueReservationCoachADialog(context: Context,val items: List<VenuescoachvosBean>,val listener: CoachListener) : Dialog(context, R.style.Bottom_dialog_dim) {
    /**
     * Assigned in onCreate; the commit click reads it, so it is set before any click can happen.
     */
    lateinit var adapter: VenueReservationCoachAdapter
    val mContext = context
    /**
     * This buffer is reused. Each setCoachIdS call clears it, and the listener gets this same
     * instance, so a later call changes the list a listener may still hold.
     */
    var coachs = ArrayList<VenuescoachvosBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_reservation_coach, null))
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.getAttributes().windowAnimations = R.style.AnimationPreview //设置窗口弹出动画
        ESViewUtil.scaleContentView(findViewById<View>(R.id.llBg) as ViewGroup)
        // The empty-state label and the list are toggled oppositely, so exactly one of them is
        // visible.
        findViewById<TextView>(R.id.tvNoCoach).visibility = if(items.isEmpty()){
            View.VISIBLE
        }else{
            View.GONE
        }
        findViewById<RecyclerView>(R.id.rvList).visibility = if(items.isEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        // Item clicks are ignored here; selection is read from the adapter's data only on commit.
        adapter = VenueReservationCoachAdapter(mContext, items, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {

            }
        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        findViewById<TextView>(R.id.btCommit).isEnabled = true
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            // With no items, the listener is never called and the dialog just closes. With items
            // but none checked, choose receives "" and an empty list.
            if(!items.isEmpty()){
                // Kotlin evaluates arguments left to right, so coachs is already refilled by
                // setCoachIdS when it is passed as the second argument.
                listener.choose(setCoachIdS(adapter.getDta()),coachs)
            }
            dismiss()
        }
    }

    /**
     * Receives the selected-coach string and the matching bean list.
     */
    interface CoachListener{
        fun choose(coach: String,coachs: List<VenuescoachvosBean>)
    }

    /**
     * 串联教练id
     */
    fun setCoachIdS(items: List<VenuescoachvosBean>): String {
        // Clearing first keeps repeated commits from piling up duplicate entries.
        coachs.clear()
        var selCoachIds = ""
        if (!items.isEmpty()) {
            var s = ""
            for (venuesCoachVo in items) {
                if (venuesCoachVo.isChuck()) {
                    coachs.add(venuesCoachVo)
                    // Each checked coach adds one object followed by a comma, with values inserted
                    // without escaping. For example, ids 7 (isCoach 1) and 9 (isCoach 0) give
                    // {"userId":"7","type":"1"},{"userId":"9","type":"0"},.
                    s += "{\"userId\":\"" + venuesCoachVo.id + "\",\"type\":\"" + venuesCoachVo.isCoach + "\"},"
                }
            }
            // The trailing comma is dropped and the text is wrapped in brackets, which gives
            // [{...},{...}]. If nothing is checked, s stays empty and "" is returned.
            if (s.length > 0) {
                val str = s.substring(0, s.length - 1)
                s = "[$str]"
                selCoachIds = s
            }
            // This only logs; Gson quotes and escapes s as a string value.
            LogUtils.e("json",Gson().toJson(s))
            LogUtils.e("coachs","coachs----"+coachs.size)
        }
        return selCoachIds
    }
}
