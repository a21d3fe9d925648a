/*
 * Shows a fixed number of user slots in a RecyclerView, filling the first slots from the
 * joined-user list and marking the rest with a placeholder photo and label. The slot count, not
 * the list length, sets how many rows appear. It also picks one of two layouts for every row: a
 * centred item for five slots or fewer, or a fixed-width item with edge spacers for more than
 * five. onCreateViewHolder inflates and scales the layout for the type that getItemViewType
 * returns, and onBindViewHolder fills whichever holder matches that type.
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

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.UserDetailsVo
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * size is the total slot count and may exceed items.size; positions from items.size up to size - 1
 * are unfilled slots.
 */
class LearnJoinkUserAdapter(val mContext: Context, val size: Int, val items: MutableList<UserDetailsVo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only types 1 and 2 from getItemViewType are expected. Each branch scales the inflated
     * layout's background group with ESViewUtil before wrapping it in its holder, and any other
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_learn_groupwork_user_center, null)
                ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llCenterBg))
                CenterItem(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_learn_groupwork_user_warp, null)
                ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llWarpBg))
                wrapItem(view)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Returns the slot count rather than items.size, so with size 4 and two users the adapter
     * shows two users and two placeholders.
     */
    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is printed and not rethrown, so the row keeps whatever was
        // set before the failure.
        try {

            when (getItemViewType(position)) {
                1 ->
                    if (holder is CenterItem) {
                        // Slots beyond the joined users show a placeholder
                        if (position < items.size) {
                            GlideUtils.setImgCricle(mContext, items[position].photo, holder.ivCenterImg)
                            holder.tvName.text = items[position].nickname
                            // A state of 1 shows the monitor label and every other value hides it.
                            // The else branch resets it because holders are reused.
                            if (items[position].state == 1) {
                                holder.tvCenterMonitor.setVisibility(View.VISIBLE)
                            } else {
                                holder.tvCenterMonitor.setVisibility(View.GONE)
                            }
                        } else {
                            holder.ivCenterImg.setImageResource(R.drawable.ic_ball_userphoto)
                            holder.tvName.text = "待加入"
                            holder.tvCenterMonitor.setVisibility(View.GONE)
                        }
                    }
                2 ->
                    if (holder is wrapItem) {
                        val params = holder.rllwarp.layoutParams
                        // Width is a fraction of TennisApplication.width in integer math: for a
                        // width of 1080 it is 1080 * 1813 / 10000 = 195 pixels, with the remainder
                        // dropped.
                        params.width = TennisApplication.width * 1813 / 10000
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.rllwarp.layoutParams = params

                        if (position < items.size) {
                            GlideUtils.setImgCricle(mContext, items[position].photo, holder.ivWarpImg)
                            holder.tvWarpName.text = items[position].nickname
                            if (items[position].state == 1) {
                                holder.tvWarpMonitor.setVisibility(View.VISIBLE)
                            } else {
                                holder.tvWarpMonitor.setVisibility(View.GONE)
                            }

                        } else {
                            holder.ivWarpImg.setImageResource(R.drawable.ic_ball_userphoto)
                            holder.tvWarpName.text = "待加入"
                            holder.tvWarpMonitor.setVisibility(View.GONE)
                        }

                        // The first slot shows only the left spacer, the last shows only the right
                        // one, and middle slots hide both. Each branch sets both views because a
                        // recycled holder may carry the visibility of another position.
                        if (position == 0) {
                            holder.viewLeft.setVisibility(View.VISIBLE)
                            holder.viewRight.setVisibility(View.GONE)
                        } else if (position == size - 1) {
                            holder.viewLeft.setVisibility(View.GONE)
                            holder.viewRight.setVisibility(View.VISIBLE)
                        } else {
                            holder.viewLeft.setVisibility(View.GONE)
                            holder.viewRight.setVisibility(View.GONE)
                        }
                    }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the same type for every position, chosen from the slot count alone: size 5 gives 1
     * (centre layout), and size 6 gives 2 (wrap layout).
     */
    override fun getItemViewType(position: Int): Int {
        return if (size > 5) 2 else 1
    }

    class CenterItem(view: View) : RecyclerView.ViewHolder(view) {
        var llCenterBg: LinearLayout
        var ivCenterImg: ImageView
        var tvCenterMonitor: TextView
        var tvName: TextView

        init {
            llCenterBg = view.findViewById<LinearLayout>(R.id.llCenterBg)
            ivCenterImg = view.findViewById<ImageView>(R.id.ivCenterImg)
            tvCenterMonitor = view.findViewById<TextView>(R.id.tvCenterMonitor)
            tvName = view.findViewById<TextView>(R.id.tvName)
        }
    }

    /**
     * Holder for the wrap layout. Besides the photo, name and monitor label, it keeps the sized
     * container and the two edge spacer views.
     */
    class wrapItem(view: View) : RecyclerView.ViewHolder(view) {
        var llWarpBg: LinearLayout
        var rllwarp: RelativeLayout
        var ivWarpImg: ImageView
        var tvWarpMonitor: TextView
        var tvWarpName: TextView
        var viewLeft: View
        var viewRight: View

        init {
            llWarpBg = view.findViewById<LinearLayout>(R.id.llWarpBg)
            rllwarp = view.findViewById<RelativeLayout>(R.id.rllwarp)
            ivWarpImg = view.findViewById<ImageView>(R.id.ivWarpImg)
            tvWarpMonitor = view.findViewById<TextView>(R.id.tvWarpMonitor)
            tvWarpName = view.findViewById<TextView>(R.id.tvWarpName)
            viewLeft = view.findViewById<View>(R.id.viewLeft)
            viewRight = view.findViewById<View>(R.id.viewRight)
        }
    }

}
