/*
 * Shows a venue's study offers as tappable rows. Each row shows the course type label joined with
 * the offer name, how many more people are needed, and a countdown timer only when time remains.
 * Tapping a row sets the shared BasMesage.SUCCESS_JUP_INDEX to 0 and opens LearnBallJoinActivity
 * with a Bundle made of the adapter's venuesId and that row's offer fields. Both format strings
 * are resolved once per adapter, on first use.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.LearnBallJoinActivity
import com.zenvara.tennis.coach.bean.VenuesStudyTagFastVo
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.widget.TimeTextView

class VenueLearnFastAdapter(val mContext: Context, val items: List<VenuesStudyTagFastVo>, var venuesId: String) : RecyclerView.Adapter<VenueLearnFastAdapter.Item>() {

    /**
     * Filled by String.format with needNum already converted to text, so the resource receives a
     * string argument.
     */
    private val needPeople: String by lazy { mContext.resources.getString(R.string.x_more_people_are_needed) }
    private val courseTypeAndNumber: String by lazy { mContext.resources.getString(R.string.course_type_and_number) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_learn_fast, parent, false)
        // Scaling happens once per inflated view, at creation, so a recycled holder is not scaled
        // again on each bind.
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding is only printed, so a failing row keeps whatever its
        // recycled holder last showed, but loses its click listener.
        try {
            val vo = items[position]
            // The type label fills the first format slot and the name the second. productType 2
            // maps to advanced, 3 to experience, and every other value, including unknown ones, to
            // basic.
            holder.tvName.text = String.format(courseTypeAndNumber,
                    when (vo.productType) {
                        2 -> mContext.getString(R.string.advanced_course)
                        3 -> mContext.getString(R.string.experience_course)
                        else -> mContext.getString(R.string.basic_course)
                    }
                    , vo.name)
            holder.tvNeedPeople.text = String.format(needPeople, vo.needNum.toString())
            // Visibility is set on every bind, so a recycled row never keeps a stale timer. A
            // value of 0 or less hides it, and setTimes is only called when the timer will show.
            holder.tvCountDown.visibility = if (vo.countdownTimes.toInt() > 0) {
                holder.tvCountDown.setTimes(vo.countdownTimes.toLong())
                View.VISIBLE
            } else {
                View.GONE
            }
            // The lambda captures this row's vo but reads the venuesId property when tapped, so a
            // later change to that var applies to rows already bound.
            holder.llBg.setOnClickListener {
                BasMesage.SUCCESS_JUP_INDEX = 0
                val bundle = Bundle()
                bundle.putString("venuesId", venuesId)
                bundle.putString("venuesProductId", vo.productVenuesId)
                bundle.putInt("playType", vo.playType)
                bundle.putString("name", vo.name)
                // hours goes in as a String while playType goes in as an Int, so the receiving
                // screen must read each key with the matching getter.
                bundle.putString("hour", vo.hours.toString())
                bundle.putString("inviteOrderId", vo.inviteOrderId)
                StartActivityUtil.toNextActivity(mContext, LearnBallJoinActivity::class.java, bundle)
            }
        } catch (e: Exception) {
            holder.llBg.setOnClickListener(null)
            e.printStackTrace()
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvNeedPeople: TextView = view.findViewById(R.id.tvNeedPeople)
        var tvCountDown: TimeTextView = view.findViewById(R.id.tvCountDown)
        var tvJoin: TextView = view.findViewById(R.id.tvJoin)
    }
}
