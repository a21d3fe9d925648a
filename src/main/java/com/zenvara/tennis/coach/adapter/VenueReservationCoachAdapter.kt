/*
 * Shows coach entries as selectable rows with photo, nickname, mobile, a check mark and two role
 * toggles. Binding reads isChuck and isCoach to set the check mark and the toggles. Taps on the
 * row or a toggle write new values into the same entries and then call listener.onItemClick with 2
 * and the position. getDta returns those edited entries, and a photo tap opens
 * CoachUserHostActivity.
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

/**
 * 场馆预约
 */
class VenueReservationCoachAdapter(val mContext: Context, val items: List<YuYueCoachBean.VenuescoachvosBean>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueReservationCoachAdapter.Item>() {
    /**
     * Same list object as items, assigned in the init block at the end; changes made through it
     * show up in items and getDta.
     */
    val list: List<YuYueCoachBean.VenuescoachvosBean>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venuereservaation_coach, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val coach = items[position]
            GlideUtils.setImgCricle(mContext, coach.img, holder.ivPhoto)
            holder.tvName.text = coach.nickname
            holder.tvPhone.text = coach.mobile
            holder.ivChuck.isSelected = coach.isChuck
            // isCoach picks the shown role: 1 selects tvCoach, 2 selects tvZhuJiao, and any other
            // value, such as the 0 written on uncheck, selects neither.
            if (coach.isCoach == 1) {
                holder.tvCoach.isSelected = true
                holder.tvZhuJiao.isSelected = false
            } else if (coach.isCoach == 2) {
                holder.tvCoach.isSelected = false
                holder.tvZhuJiao.isSelected = true
            } else {
                holder.tvCoach.isSelected = false
                holder.tvZhuJiao.isSelected = false
            }
            // The toggles take taps only while the entry is checked.
            holder.tvCoach.isEnabled = coach.isChuck
            holder.tvZhuJiao.isEnabled = coach.isChuck
            // setListData runs first, so the entry is already updated when the listener is called.
            holder.rlBg.setOnClickListener { v: View? ->
                setListData(holder, position)
                listener.onItemClick(2, position)
            }
            // Each toggle stores its role in the entry and updates both views directly instead of
            // rebinding the row.
            holder.tvCoach.setOnClickListener { v: View? ->
                list[position].isCoach = 1
                holder.tvCoach.isSelected = true
                holder.tvZhuJiao.isSelected = false
                listener.onItemClick(2, position)
            }
            holder.tvZhuJiao.setOnClickListener { v: View? ->
                list[position].isCoach = 2
                holder.tvCoach.isSelected = false
                holder.tvZhuJiao.isSelected = true
                listener.onItemClick(2, position)
            }
            holder.ivPhoto.setOnClickListener { view: View? ->
                val intent = Intent(mContext, CoachUserHostActivity::class.java)
                // The coach id is passed under the extra key "type".
                intent.putExtra("type", coach.id)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips the check mark and keeps the entry in step. For example, a row bound with isChuck
     * false and isCoach 0 becomes isChuck true and isCoach 1 after one tap, with tvCoach selected
     * and both toggles enabled.
     */
    fun setListData(holder: Item, position: Int) {
        holder.ivChuck.isSelected = !holder.ivChuck.isSelected
        if (holder.ivChuck.isSelected) {
            // 选中
            // 默认为主教练
            holder.tvCoach.isSelected = true
            holder.tvZhuJiao.isSelected = false
            list[position].isCoach = 1
            holder.tvCoach.isEnabled = true
            holder.tvZhuJiao.isEnabled = true
        } else {
            holder.tvCoach.isSelected = false
            holder.tvZhuJiao.isSelected = false
            list[position].isCoach = 0
            holder.tvCoach.isEnabled = false
            holder.tvZhuJiao.isEnabled = false
        }
        // Copied from the view after the flip, so the entry matches the check mark now shown.
        list[position].isChuck = holder.ivChuck.isSelected
    }

    /**
     * Returns the entries with every check and role change made by taps, since those were written
     * in place.
     */
    fun getDta(): List<YuYueCoachBean.VenuescoachvosBean> {
        return list
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout
        var tvName: TextView
        var tvPhone: TextView
        var ivChuck: ImageView
        var ivPhoto: ImageView
        var tvZhuJiao: TextView
        var tvCoach: TextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            tvName = view.findViewById(R.id.tvName)
            tvPhone = view.findViewById(R.id.tvPhone)
            ivChuck = view.findViewById(R.id.ivChuck)
            ivPhoto = view.findViewById(R.id.ivPhoto)
            tvZhuJiao = view.findViewById(R.id.tvZhuJiao)
            tvCoach = view.findViewById(R.id.tvCoach)
        }
    }

    init {
        list = items
    }
}
