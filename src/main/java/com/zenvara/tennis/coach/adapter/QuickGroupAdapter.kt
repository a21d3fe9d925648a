/*
 * Shows a list of open group lessons, each with the number of people still needed, a course label,
 * a countdown and a join button. When a row is bound, the adapter builds a click listener that
 * carries that row's item. A click packs the item's fields into a Bundle and opens
 * LearnBallJoinActivity through StartActivityUtil. Both format strings are loaded lazily from the
 * Context, so the first bind does the lookup.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.LearnBallJoinActivity
import com.zenvara.tennis.coach.bean.VenuesStudyTagFastVo
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.widget.TimeTextView

class QuickGroupAdapter(val context: Context, val list: List<VenuesStudyTagFastVo>? = null) : RecyclerView.Adapter<QuickGroupAdapter.Quick>() {
    /**
     * Filled by String.format with needNum as its single argument.
     */
    private val need by lazy { context.getString(R.string.x_more_people_are_needed) }
    private val courseTypeAndNumber by lazy { context.getString(R.string.course_type_and_number) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Quick {
        return Quick(LayoutInflater.from(parent.context).inflate(R.layout.item_quick_group, parent, false).apply { ESViewUtil.scaleContentView(this.findViewById<ViewGroup>(R.id.llQuickGroup)) })
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: Quick, position: Int) {
        val item = list?.get(position)
        // A new listener is made on every bind, so a recycled holder always opens the item it now
        // shows.
        holder.bind(item, createListener(list?.get(position)))
    }

    /**
     * If data is null the click does nothing, because the whole body runs inside data?.apply.
     */
    private fun createListener(data: VenuesStudyTagFastVo?) = View.OnClickListener {
        data?.apply {
            val bundle = Bundle()
            bundle.putString("venuesId", productVenuesId)
            bundle.putString("venuesProductId", productVenuesId)
            bundle.putInt("playType", playType)
            bundle.putString("name", name)
            // hours goes in as a String, not a number, so the receiver has to read it with
            // getString.
            bundle.putString("hour", hours.toString())
            bundle.putString("inviteOrderId", inviteOrderId)
            StartActivityUtil.toNextActivity(context, LearnBallJoinActivity::class.java, bundle)
        }
    }

    inner class Quick(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNeed = itemView.findViewById<TextView>(R.id.tvNeedPersonCount)
        private val tvCountDown = itemView.findViewById<TimeTextView>(R.id.tvTimeCountDown)
        private val tvCourseTypeAndCount = itemView.findViewById<TextView>(R.id.tvCourseTypeAndCount)
        private val tvParticipateGroup = itemView.findViewById<TextView>(R.id.tvParticipateGroup)
        fun bind(item: VenuesStudyTagFastVo?, listener: View.OnClickListener) {
            // With a null item nothing is set, so the views keep whatever an earlier bind left in
            // them.
            item?.apply {
                tvNeed.text = String.format(need, needNum)
                tvCourseTypeAndCount.text =
                    String.format(courseTypeAndNumber, when (productType) {
                        1 -> context.getString(R.string.basic_course)
                        2 -> context.getString(R.string.advanced_course)
                        else -> context.getString(R.string.experience_course)
                    }, name)
                tvCountDown.info = context.getString(R.string.remainder)
                // countdownTimes is widened to Long before it is handed to TimeTextView.
                tvCountDown.setTimes(countdownTimes.toLong())
                tvParticipateGroup.setOnClickListener(listener)
            }
        }
    }
}
