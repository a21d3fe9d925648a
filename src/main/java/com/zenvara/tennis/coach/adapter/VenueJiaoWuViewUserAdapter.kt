/*
 * Lists course-record users in a RecyclerView, one row per CourserRecordUserVo with name, lesson
 * count, round photo and a phone button. Rows are inflated and scaled once in onCreateViewHolder.
 * onBindViewHolder fills the cached views and wires the phone tap to that entry's mobile number.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.CourserRecordUserVo
import com.zenvara.tennis.coach.util.GlideUtils

class VenueJiaoWuViewUserAdapter(val mContext: Context,val items: List<CourserRecordUserVo>) : RecyclerView.Adapter<VenueJiaoWuViewUserAdapter.Item>(){
    /**
     * Inflating against the parent with attachToRoot false keeps the parent's layout params.
     * Scaling runs once per holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Item(LayoutInflater.from(mContext).inflate(R.layout.item_venue_jiawu_view_user,parent,false)).apply {
        ESViewUtil.scaleContentView(rlBg)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: Item, position: Int) {
        var data = items[position]
        holder.tvName.text = data.nickname
        // For example, courseTip 12 shows as "累计12节".
        holder.tvCount.text = "累计" + "${data.courseTip}" + "节"
        GlideUtils.setImgCricle(mContext,data.photo,holder.ivPhoto)
        // The listener is replaced on each bind, so a recycled row calls the current item's
        // number.
        holder.ivPhone.setOnClickListener {
            ESAppUtil.callPhone(mContext,data.mobile)
        }
    }
    class Item(view: View) : RecyclerView.ViewHolder(view){
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var ivPhone: ImageView = view.findViewById(R.id.ivPhone)
    }
}
