/*
 * Lists coaches with photo, nickname and mobile number, and lets one row be chosen at a time
 * through curPosition. Tapping a row's background moves the choice, redraws all rows and then
 * reports the position to the KotAdapterItemListener; tapping the photo instead opens
 * CoachUserHostActivity for that coach.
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
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CoachUserHostActivity
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils

class AppointementCoachCoachAdapter(val mContext: Context, val items: List<YuYueCoachBean.VenuescoachvosBean>, val listener: KotAdapterItemListener) : androidx.recyclerview.widget.RecyclerView.Adapter<AppointementCoachCoachAdapter.Item>() {

    /**
     * -1 matches no row, so nothing is chosen until a row is tapped or setCurposition is called.
     */
    var curPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_appointmentcoach_coach, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }



    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding is printed and swallowed, which leaves that row partly bound
        // instead of crashing the list.
        try {

            val data = items[position]
            GlideUtils.setImgCricle(mContext, data.img, holder.ivPhoto)
            holder.tvName.text = data.nickname
            holder.tvPhone.text = data.mobile
            holder.ivChuck.isSelected = curPosition == position
            // The choice is stored and the rows redrawn before listener.onItemClick runs, so the
            // listener sees the new curPosition.
            holder.rlBg.setOnClickListener { v ->
                setCurposition(position)
                listener.onItemClick(2, position)
            }
            holder.ivPhoto.setOnClickListener {
                // The coach's id travels under the extra key "type", so CoachUserHostActivity must
                // read it by that name.
                mContext.startActivity(Intent(mContext, CoachUserHostActivity::class.java).putExtra("type", data.id))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * This can also be called from outside to set or clear the choice; notifyDataSetChanged
     * rebinds every row because the previously chosen position is not kept.
     */
    fun setCurposition(position: Int) {
        curPosition = position
        notifyDataSetChanged()
    }

    class Item(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout
        var tvName: TextView
        var tvPhone: TextView
        var ivChuck: ImageView
        var ivPhoto: ImageView

        init {
            rlBg = view.findViewById(R.id.rlBg) as RelativeLayout
            tvName = view.findViewById(R.id.tvName) as TextView
            tvPhone = view.findViewById(R.id.tvPhone) as TextView
            ivChuck = view.findViewById(R.id.ivChuck) as ImageView
            ivPhoto = view.findViewById(R.id.ivPhoto) as ImageView

        }
    }
}
