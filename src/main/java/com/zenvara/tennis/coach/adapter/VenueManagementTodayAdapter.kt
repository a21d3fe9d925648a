/*
 * Binds a list of coaches to rows that show each coach's name, round avatar and today's sign-in
 * state for one venue. Each row has two tappable texts: one opens the coach task screen, the other
 * opens the coach work-note screen. Both get the coach and venue ids plus the venue name given to
 * the adapter. The list is read as given, with no update method.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.VenueCoachWorkNoteActivity
import com.zenvara.tennis.coach.activity.VenueManagementCoachTaskActivity
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.TVTodayCoach

/**
 * 场馆管理、场馆今日签到列表
 */
class VenueManagementTodayAdapter(val mContext: Context, val items: List<TVTodayCoach>,val venueName: String) : RecyclerView.Adapter<VenueManagementTodayAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Passing parent with false gives the row layout params from the RecyclerView but lets the
        // RecyclerView attach the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_manager_today, parent, false)
        // Scaling runs once per created view, so recycled rows are not scaled again on bind.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val item = items[position]
            holder.tvName.text = item.name
            // Only isSign equal to 1 counts as signed; 0 or any other value shows not signed in
            // textMsgColor.
            holder.tvState.text = if (item.isSign == 1) "已签到" else "未签到"
            holder.tvState.setTextColor(ContextCompat.getColor(mContext, if (item.isSign == 1) R.color.blue else R.color.textMsgColor))
            GlideUtils.setImgCricle(mContext, item.img, holder.ivPhoto)

            // Listeners are set on every bind, replacing the old ones, so a recycled row opens the
            // item now bound to it.
            holder.tvSee.setOnClickListener {
                val intent = Intent(mContext, VenueManagementCoachTaskActivity::class.java)
                // This screen reads the venue under "id" and the coach under "coachId", while the
                // note screen below uses "venueId" and "userid".
                intent.putExtra("id", item.venuesId)
                intent.putExtra("coachId", item.id)
                intent.putExtra("name", item.name)
                intent.putExtra("venueName", venueName)
                mContext.startActivity(intent)
            }

            holder.tvSeeNote.setOnClickListener {
                val intent = Intent(mContext, VenueCoachWorkNoteActivity::class.java)
                intent.putExtra("venueName", venueName)
                intent.putExtra("venueId", item.venuesId)
                intent.putExtra("userid", item.id)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            // A failure while binding is only printed, so the row can stay partly filled with the
            // previous item's data.
            e.printStackTrace()
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var tvSee: TextView = view.findViewById(R.id.tvSee)
        var tvSeeNote: TextView = view.findViewById(R.id.tvSeeNote)
    }
}
