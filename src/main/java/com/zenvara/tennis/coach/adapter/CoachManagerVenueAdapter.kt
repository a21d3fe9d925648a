/*
 * Shows a coach's venues as a RecyclerView list of cards with one extra "add venue" tile at the
 * end. getItemCount and getItemViewType together reserve the last position for that tile,
 * onCreateViewHolder inflates a card or tile layout by type, and onBindViewHolder fills each card
 * from the venue at the same index. Sign-in and add taps are reported to the supplied listener
 * with an action code, while the other card areas start screens directly, passing the venue's id
 * and name.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CoachMarageTaskActivity
import com.zenvara.tennis.coach.activity.CoachTaskDaiActivity
import com.zenvara.tennis.coach.activity.WorkNoteActivity
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.centercoach.TeachingSignActivity

class CoachManagerVenueAdapter(val mContext: Context, val items :  List<CoachMarageVenuesBean.CoachVenuesSearchVosBean>, val listener: KotAdapterItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 1 gets a venue card and every other type gets the add tile, so this branch must stay in
     * step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1){
             var view = LayoutInflater.from(mContext).inflate(R.layout.item_coach_manager_venue, parent, false)
            ESViewUtil.scaleContentView(view.findViewById(R.id.card))
            return Item(view)
         }
        var vi = LayoutInflater.from(mContext).inflate(R.layout.view_coach_manager_addvenue, parent, false)
        ESViewUtil.scaleContentView(vi.findViewById(R.id.llAddVenue))
        return AddView(vi)
    }


    /**
     * The extra row is the add tile: with 3 venues there are 4 rows, and an empty list still shows
     * 1 row holding only the tile.
     */
    override fun getItemCount(): Int {
        return items.size + 1;
    }

    /**
     * Only the position equal to items.size, the last one, is the add tile; with 3 venues,
     * positions 0 to 2 return 1 and position 3 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != items.size) {
            1
        } else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == 1){
            if(holder is Item){
               var venue = items.get(position)
                holder.tvVenueName.text = venue.venuesName
                // The sign-in text is clickable only while isSign is 0, so a venue already signed
                // cannot be signed again from the card.
                holder.tvVenueSingin.isEnabled = venue!!.isSign == 0
                holder.tvVenueSingin.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (venue.isSign == 1) R.color.textMsgColor else R.color.brown
                    )
                )
                holder.tvVenueSingin.text = if (venue.isSign == 1)  "已签到" else  "签到"

                // A count of 0 or less hides the badge; INVISIBLE rather than GONE keeps its space
                // so the card layout does not shift.
                if(venue.num > 0){
                    holder.tv2.text = venue.num.toString()
                    holder.tv2.visibility = View.VISIBLE
                } else {
                    holder.tv2.visibility = View.INVISIBLE
                }
                // Action code 1 tells the listener this is a sign-in tap; the position is the one
                // captured at bind time.
                holder.tvVenueSingin.setOnClickListener { listener.onItemClick(1, position) }


                holder.rlPai.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("id", venue.venuesId)
                    bundle.putBoolean("sign", venue.isSign != 0)
                    StartActivityUtil.toNextActivity(mContext, TeachingSignActivity::class.java, bundle)
                }

                holder.rlDai.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("name", venue.venuesName)
                    bundle.putString("venuesId", venue.venuesId)
                    StartActivityUtil.toNextActivity(mContext, CoachTaskDaiActivity::class.java, bundle)
                }

                // This screen is started with a plain Intent and reads the keys venueName and
                // venueId, not the name and venuesId keys the two task screens receive.
                holder.rlRiZhi.setOnClickListener {
                    val intent = Intent(mContext, WorkNoteActivity::class.java)
                    intent.putExtra("venueName", venue.venuesName)
                    intent.putExtra("venueId", venue.venuesId)
                    mContext.startActivity(intent)
                }

                holder.rlAll.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("name", venue.venuesName)
                    bundle.putString("venuesId", venue.venuesId)
                    StartActivityUtil.toNextActivity(mContext, CoachMarageTaskActivity::class.java, bundle)
                }
            }
        } else if(holder is AddView){
            // Action code 2 marks the add-tile tap; its position always equals items.size.
            holder.llAddVenue.setOnClickListener { listener.onItemClick(2, position) }
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets text,
     * colours and listeners.
     */
    class Item(vi: View) : RecyclerView.ViewHolder(vi) {
        var tvVenueName = vi.findViewById<TextView>(R.id.tvVenueName)
        var tvVenueSingin = vi.findViewById<TextView>(R.id.tvVenueSingin)
        var tv2 = vi.findViewById<TextView>(R.id.tv2)
        var rlPai = vi.findViewById<RelativeLayout>(R.id.rlPai)
        var rlDai = vi.findViewById<RelativeLayout>(R.id.rlDai)
        var rlRiZhi = vi.findViewById<RelativeLayout>(R.id.rlRiZhi)
        var rlAll = vi.findViewById<RelativeLayout>(R.id.rlAll)
        var card = vi.findViewById<CardView>(R.id.card)
    }

    class AddView(vi: View) : RecyclerView.ViewHolder(vi) {
        var llAddVenue: LinearLayout = vi.findViewById(R.id.llAddVenue)
    }
}
