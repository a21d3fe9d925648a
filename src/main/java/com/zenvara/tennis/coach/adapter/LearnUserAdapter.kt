/*
 * Shows a fixed number of participant slots in a RecyclerView, filling the first slots from a list
 * of user beans and the rest with a default avatar and a fixed waiting label. The slot count
 * personNum, not the list size, drives getItemCount. getItemViewType picks one layout for the
 * whole list: the centred layout when personNum is below 6, otherwise the wrap layout with a
 * computed width and edge spacers. onCreateViewHolder inflates the matching layout into centerItem
 * or wrapItem, and onBindViewHolder checks the holder's class before filling it.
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
import com.zenvara.tennis.coach.bean.UserVosBean
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * items may be shorter than personNum, in which case the extra slots are drawn as empty; entries
 * beyond personNum are never shown.
 */
class LearnUserAdapter(
    val mContext: Context,
    val items: List<UserVosBean>,
    val personNum: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            //信息框
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_learn_groupwork_user_center, null)
            ESViewUtil.scaleContentView(view.findViewById(R.id.llCenterBg))
            centerItem(view)
        } else {
            //信息框
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_learn_groupwork_user_warp, null)
            ESViewUtil.scaleContentView(view.findViewById(R.id.llWarpBg))
           wrapItem(view)
        }
    }

    override fun getItemCount(): Int {
        // For example, personNum 4 with two items gives four rows, and the last two are
        // placeholders.
        return personNum
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is printed, and the row keeps whatever its views held
        // before.
        try {
            when(getItemViewType(position)){
                1->{
                    if (holder is centerItem){
                        if(position<items.size){
                            val bean = items[position]
                            GlideUtils.setImgCricle(mContext, bean.photo, holder.ivCenterImg)
                            // Holders are recycled, so the monitor label is hidden explicitly
                            // whenever state is not 1 rather than left over from a previous bind.
                            if (bean.state!=null&&bean.state==1){
                                holder.tvCenterMonitor.visibility=View.VISIBLE
                            }else{
                                holder.tvCenterMonitor.visibility=View.GONE
                            }
                            holder.tvName.text = bean.nickname
                        }else{
                            holder.tvCenterMonitor.visibility=View.GONE
                            holder.ivCenterImg.setImageResource(R.drawable.ic_ball_userphoto)
                            holder.tvName.text = "待加入"
                        }
                    }
                }
                2->{
                    if (holder is wrapItem){
                        // Each wrap cell takes two elevenths of TennisApplication.width,
                        // multiplied before the integer division, so a width of 1100 gives 200.
                        val params= holder.rllwarp.layoutParams
                        params.width=TennisApplication.width*2/11
                        params.height=ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.rllwarp.layoutParams=params

                        if(position<items.size){
                            val bean = items[position]
                            GlideUtils.setImgCricle(mContext, bean.photo, holder.ivWarpImg)
                            if (bean.state!=null&&bean.state==1){
                                holder.tvWarpMonitor.visibility=View.VISIBLE
                            }else{
                                holder.tvWarpMonitor.visibility=View.GONE
                            }
                            holder.tvWarpName.text = bean.nickname
                        }else{
                            holder.tvWarpMonitor.visibility=View.GONE
                            holder.ivWarpImg.setImageResource(R.drawable.ic_ball_userphoto)
                            holder.tvWarpName.text = "待加入"
                        }

                        // The wrap type is only used for six or more slots, so the first and last
                        // positions never coincide here: the first cell shows only the left
                        // spacer, the last only the right, and middle cells neither.
                        if (position==0){
                            holder.viewLeft.visibility=View.VISIBLE
                            holder.viewRight.visibility=View.GONE
                        } else if (position==personNum-1){
                            holder.viewLeft.visibility=View.GONE
                            holder.viewRight.visibility=View.VISIBLE
                        }else{
                            holder.viewLeft.visibility=View.GONE
                            holder.viewRight.visibility=View.GONE
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on personNum alone, so every row in one adapter shares the same type.
        return if (personNum<6){
            1
        } else{
            2
        }
    }

    /**
     * The casts fail when the holder is created if the inflated layout lacks one of these ids or
     * has a different view type for it.
     */
    class centerItem(view: View) : RecyclerView.ViewHolder(view) {
        var llCenterBg: LinearLayout = view.findViewById<View>(R.id.llCenterBg) as LinearLayout
        var ivCenterImg: ImageView = view.findViewById<View>(R.id.ivCenterImg) as ImageView
        var tvCenterMonitor: TextView = view.findViewById<View>(R.id.tvCenterMonitor) as TextView
        var tvName: TextView = view.findViewById<View>(R.id.tvName) as TextView
    }

    /**
     * Holds the wrap-layout views, including the sizing container rllwarp and the two edge spacer
     * views.
     */
    class wrapItem(view: View) : RecyclerView.ViewHolder(view) {
        var llWarpBg: LinearLayout = view.findViewById<View>(R.id.llWarpBg) as LinearLayout
        var rllwarp: RelativeLayout = view.findViewById<View>(R.id.rllwarp) as RelativeLayout
        var ivWarpImg: ImageView = view.findViewById<View>(R.id.ivWarpImg) as ImageView
        var tvWarpMonitor: TextView = view.findViewById<View>(R.id.tvWarpMonitor) as TextView
        var tvWarpName: TextView = view.findViewById<View>(R.id.tvWarpName) as TextView
        var viewLeft: View = view.findViewById<View>(R.id.viewLeft)
        var viewRight: View = view.findViewById<View>(R.id.viewRight)
    }
}
