/*
 * Binds a single-type list of venue cards, one per item held by BaseRecycleAdapter, each with a
 * sign-in label, a count badge and three navigation areas. Sign-in taps go to the base class's
 * itemClickListener with only the position. The other areas start screens directly with the
 * venue's id and name.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CoachMarageTaskActivity
import com.zenvara.tennis.coach.activity.CoachTaskDaiActivity
import com.zenvara.tennis.coach.activity.WorkNoteActivity
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.centercoach.TeachingSignActivity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**
 * 场地管理Adaper
 */

class CoachManagerVenueNewAdapter(mContext: Context) :
    BaseRecycleAdapter<CoachMarageVenuesBean.CoachVenuesSearchVosBean, CoachManagerVenueNewAdapter.VenueHolder>(mContext) {
    var venueItemClickInterface: VenueItemClickInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueHolder {
        return VenueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coach_manager_venue_new, parent, false))
    }


    override fun onBindViewHolder(holder: VenueHolder, position: Int) {
        // getItem can yield null; the check below then leaves the holder as it was, keeping its
        // previous text and listeners.
        val venue = getItem(position)
        if (venue != null) {
            holder.tvVenueName.text = venue!!.venuesName
            // Only isSign == 0 keeps the sign-in text tappable, while the label and colour switch
            // on isSign == 1.
            holder.tvVenueSingin.isEnabled = venue!!.isSign == 0
            holder.tvVenueSingin.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (venue!!.isSign == 1) R.color.textMsgColor else R.color.color_blue
                )
            )
            holder.tvVenueSingin.text = if (venue!!.isSign == 1) "已签到" else "签到"

            // A count of 0 or less hides the badge with INVISIBLE, so its space stays reserved and
            // the card does not shift.
            if (venue!!.num > 0) {
                holder.tv2.text = venue!!.num.toString()
                holder.tv2.visibility = View.VISIBLE
            } else {
                holder.tv2.visibility = View.INVISIBLE
            }
            holder.tvVenueSingin.setOnClickListener {
                // The safe call means a tap does nothing until itemClickListener has been set; the
                // position is the one captured at bind time.
                itemClickListener?.onItemClick(position)
            }

            holder.rlPai.setOnClickListener {
                var bundle = Bundle()
                bundle.putString("id", venue!!.venuesId)
                // True for any non-zero isSign.
                bundle.putBoolean("sign", venue!!.isSign != 0)
                StartActivityUtil.toNextActivity(mContext, TeachingSignActivity::class.java, bundle)
            }

            holder.clDai.setOnClickListener {
                var bundle = Bundle()
                bundle.putString("name", venue!!.venuesName)
                bundle.putString("venuesId", venue!!.venuesId)
                StartActivityUtil.toNextActivity(mContext, CoachTaskDaiActivity::class.java, bundle)
            }

            // WorkNoteActivity takes the extras venueName and venueId, while the two task screens
            // receive name and venuesId in a Bundle.
            holder.rlRiZhi.setOnClickListener {
                val intent = Intent(mContext, WorkNoteActivity::class.java)
                intent.putExtra("venueName", venue!!.venuesName)
                intent.putExtra("venueId", venue!!.venuesId)
                mContext.startActivity(intent)
            }

            holder.rlAll.setOnClickListener {
                var bundle = Bundle()
                bundle.putString("name", venue!!.venuesName)
                bundle.putString("venuesId", venue!!.venuesId)
                StartActivityUtil.toNextActivity(mContext, CoachMarageTaskActivity::class.java, bundle)
            }
        }

    }


    /**
     * Each lookup is cast with as, so building the holder throws unless the layout has every id
     * with exactly these view types.
     */
    inner class VenueHolder(itemView: View) : BaseHolder(itemView) {
        val tvVenueName = itemView.findViewById(R.id.tvVenueName) as TextView
        val tvVenueSingin = itemView.findViewById(R.id.tvVenueSingin) as TextView
        val tv2 = itemView.findViewById(R.id.tv2) as TextView
        val rlPai = itemView.findViewById(R.id.rlPai) as LinearLayout
        val rlRiZhi = itemView.findViewById(R.id.rlRiZhi) as LinearLayout
        val rlAll = itemView.findViewById(R.id.rlAll) as LinearLayout
        val clDai = itemView.findViewById(R.id.clDai) as ConstraintLayout
    }

    /**
     * Declares no methods.
     */
    interface VenueItemClickInterface

}
