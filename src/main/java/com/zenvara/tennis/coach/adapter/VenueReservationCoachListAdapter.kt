/*
 * Shows each coach of a venue reservation as a tile with a photo and nickname, and opens
 * CoachUserHostActivity for that coach when the tile is tapped. onCreateViewHolder inflates and
 * scales a tile, Item finds its child views once, and onBindViewHolder sizes the tile, sets the
 * edge spacers and fills in one coach. The constructor's list is kept by reference and read on
 * every count and bind.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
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
import com.zenvara.tennis.coach.activity.CoachUserHostActivity
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.util.GlideUtils

class VenueReservationCoachListAdapter(mContext: Context, items: List<YuYueCoachBean.VenuescoachvosBean>) : RecyclerView.Adapter<VenueReservationCoachListAdapter.Item>() {
    val mContext: Context
    val items: List<YuYueCoachBean.VenuescoachvosBean>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // With no parent given, the root's own layout attributes are dropped; only llUser is sized
        // later, in onBindViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ball_info_faqi, null)
        val v: View = view.findViewById(R.id.rlUserBg)
        ESViewUtil.scaleContentView(v as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception here is only printed, so fields not yet set keep what the recycled holder
        // showed before.
        try {
            val lp = holder.llUser.layoutParams
            // Tile width is 18.13% of TennisApplication.width using integer division, e.g. 1080 *
            // 1813 / 10000 = 195.
            lp.width = TennisApplication.width * 1813 / 10000
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            holder.llUser.layoutParams = lp
            // Edge spacers only on the first and last items
            if (position == 0) {
                // With a single item, position 0 is also the last, and this branch wins, so only
                // the left spacer shows.
                holder.viewlEft.visibility = View.VISIBLE
                holder.viewRight.visibility = View.GONE
            } else if (position == items.size - 1) {
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.VISIBLE
            } else {
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.GONE
            }
            val bean = items[position]
            // A null bean throws here and is caught below; an empty img shows the default user
            // icon instead.
            if (ESStrUtil.isEmpty(bean!!.img)) {
                holder.ivPhoto.setImageResource(R.drawable.icon_login_user)
            } else {
                GlideUtils.setImgCricle(mContext, bean.img, holder.ivPhoto)
            }
            val name = bean.nickname
            holder.tvName.text = name
            // The listener captures this position's bean and passes its id under the "type" extra.
            holder.llUser.setOnClickListener {
                val intent = Intent(mContext, CoachUserHostActivity::class.java)
                intent.putExtra("type", bean.id)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The casts throw if the layout's views have other types, and this happens at creation,
     * outside the try in onBindViewHolder.
     */
    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var rlUserBg: LinearLayout
        var llUser: LinearLayout
        var rlUser: RelativeLayout
        var ivPhoto: ImageView
        var tvName: TextView
        var viewlEft: View
        var viewRight: View

        init {
            rlUserBg = view.findViewById<View>(R.id.rlUserBg) as LinearLayout
            llUser = view.findViewById<View>(R.id.llUser) as LinearLayout
            rlUser = view.findViewById<View>(R.id.rlUser) as RelativeLayout
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            ivPhoto = view.findViewById<View>(R.id.ivPhoto) as ImageView
            viewlEft = view.findViewById(R.id.viewlEft)
            viewRight = view.findViewById(R.id.viewRight)
        }
    }

    init {
        this.mContext = mContext
        this.items = items
    }
}
