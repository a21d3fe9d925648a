/*
 * Shows the given coaches in a full-screen centred dialog, or a no-coach message when the list is
 * empty. Back presses and outside touches are disabled, so the close icon is the only way the user
 * can leave it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VueueCoachAdapter
import com.zenvara.tennis.http.entity.CoachData

class VenueCoachDialog(val mContext: Context, val data: MutableList<CoachData>) :
    Dialog(mContext, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_coach, null))
        // Exactly one of the message and the list is visible: the message for an empty list, the
        // list otherwise. The adapter is still attached below in both cases.
        if (data.isEmpty()) {
            findViewById<TextView>(R.id.tvNoCoach).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvNoCoach).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
        }
        window!!.setGravity(Gravity.CENTER)
        var params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.ZoomAnimation
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))
        // Turning off both cancel paths leaves the ivClose handler below as the user's only way to
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        var adapter =
            VueueCoachAdapter(mContext, data)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
