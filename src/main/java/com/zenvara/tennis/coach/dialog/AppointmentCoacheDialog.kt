/*
 * Shows a bottom sheet that lists the coaches in items for the given time slot and reports the
 * picked coach to a KotListener on commit. The adapter's item callback stores the tapped position
 * in curPosition and enables the commit button, and the commit handler reads that position back.
 * With an empty list, the no-coach text replaces the list, and commit only dismisses the dialog.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.AppointementCoachCoachAdapter
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener

class AppointmentCoacheDialog(
            val mContext: Context,
            val items: List<YuYueCoachBean.VenuescoachvosBean>,
            val time: String,
            val listener: KotListener
         ) : Dialog(mContext, R.style.Bottom_dialog_dim) {

    /**
     * Index into items of the tapped coach. It stays -1 until the adapter reports a tap, and
     * commit indexes items with it, so a coach must be picked first.
     */
    var curPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_appointmentcoach_coach, null)
        setContentView(inflate)
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        findViewById<TextView>(R.id.tvNoCoach).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rvList).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)

        findViewById<RecyclerView>(R.id.rvList).adapter = AppointementCoachCoachAdapter(mContext, items, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                curPosition = positon
                findViewById<TextView>(R.id.btCommit).isEnabled = true
            }
        })
        // Shows the time string exactly as it was passed in, with no formatting.
        findViewById<TextView>(R.id.tvTime).text = time
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            if (items.isNotEmpty()) {
                // If the coach at position 2 was picked, the id of items[2] is sent as both
                // arguments.
                listener.onClickBack(items[curPosition].id,
                        items[curPosition].id)
            }
            dismiss()
        }
    }
}
