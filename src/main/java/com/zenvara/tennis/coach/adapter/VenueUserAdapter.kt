/*
 * Binds a list of coach entries into rows that each show a circular avatar, a nickname and
 * optional end spacers, and reports row taps to a KotAdapterItemListener. onCreateViewHolder
 * inflates and scales each row once, Item caches its child views, and onBindViewHolder resizes the
 * row to a fixed share of the screen width and fills it from items by position. The adapter only
 * reads items, so callers must notify it after changing the list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity

/**
 * 场馆球员
 */
class VenueUserAdapter(
    val mContext: Context
    , val items: List<VenuesInfoResultEntity.VenuesvoBean.VenuesCoachVoListBean>
    , val listener: KotAdapterItemListener
) : RecyclerView.Adapter<VenueUserAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_ball_info_faqi, null)
        // Scaling runs once per created row, so binds only need to set the width and the data.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlUserBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val layoutParams = holder.llUser.layoutParams
            // Integer math on TennisApplication.width: for 1080 this is 1080*1813/10000 = 195
            // pixels, with the fraction dropped.
            layoutParams.width = (TennisApplication.width * 1813 / 10000)
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            holder.llUser.layoutParams = layoutParams
            // Both spacers are set in every branch because rows are recycled; with a single item
            // the first branch wins, so only the left spacer shows.
            if (position == 0) {
                holder.viewlEft.visibility = View.VISIBLE
                holder.viewRight.visibility = View.GONE
            } else if (position == items.size - 1) {
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.VISIBLE
            } else {
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.GONE
            }
            val data = items[position]
            // An empty image falls back to the bundled avatar, which also replaces any image left
            // on a recycled row.
            if (ESStrUtil.isEmpty(data.img)) {
                holder.ivPhoto.setImageResource(R.drawable.ic_ball_userphoto)
            } else {
                GlideUtils.setImgCricle(mContext, data.img, holder.ivPhoto)
            }
            val name: String = data.nickname
            holder.tvName.text = name
            if (listener != null) {
                // The listener receives the id of rlUserBg, not of rlUser, plus the position
                // captured at bind time.
                holder.rlUser.setOnClickListener { listener.onItemClick(R.id.rlUserBg, position) }
            }
        } catch (e: Exception) {
            // Any failure during the bind is only printed, and the row keeps whatever was set
            // before it.
            e.printStackTrace()
        }
    }

    /**
     * Looks up each child view once per holder, so binds avoid repeated findViewById calls.
     */
    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var rlUserBg: LinearLayout = view.findViewById(R.id.rlUserBg)
        var rlUser: RelativeLayout = view.findViewById(R.id.rlUser)
        var llUser: LinearLayout = view.findViewById(R.id.llUser)
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var viewlEft: View = view.findViewById(R.id.viewlEft)
        var viewRight: View = view.findViewById(R.id.viewRight)


    }
}
