/*
 * Shows a fixed number of member slots for a group class in a RecyclerView. The first slots are
 * filled from the users list, and the rest get a placeholder photo and the label 待加入.
 * getItemViewType picks one layout for the whole list from personNum alone, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it by position. Up to five slots use
 * the center layout; six or more use the wrap layout, which also gets a computed width and edge
 * spacer views.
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
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * 我的页面 -- 组班信息适配器
 */
class MyGroupWorkUserAdapter(val mContext: Context, val items: List<InviteOrderSearchBean.InviteOrderSearchVosBean.UserVosBean>, val personNum: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is 1 or 2, as returned by getItemViewType, and ESViewUtil.scaleContentView runs
     * once per inflated view here, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1) {   //人数小于 6 个
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_groupwork_user_center, null)
            ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llCenterBg))
            return centerItem(view)
        }else {
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_groupwork_user_warp, null)
            ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llWarpBg))
            return wrapItem(view)
        }
    }

    /**
     * The count comes from personNum, not items.size: with personNum 4 and two users, slots 2 and
     * 3 are placeholders, and users past personNum are never shown.
     */
    override fun getItemCount(): Int {
        return personNum
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if(getItemViewType(position) == 1) {
                if(holder is centerItem) {
                    // Positions beyond the users list are empty slots and take the else branch.
                    if(position < items.size){
                        var userBean = items.get(position)
                        GlideUtils.setImgCricle(mContext, userBean.photo, holder.ivCenterImg)
                        // Only state 1 shows the monitor label, and both branches set visibility
                        // because recycled holders keep their last value.
                        if(userBean.state == 1){
                            holder.tvCenterMonitor.visibility = View.VISIBLE
                        }else{
                            holder.tvCenterMonitor.visibility = View.GONE
                        }
                        holder.tvName.text = userBean.nickname
                    }else{
                        // Empty slots reset the label, photo and name so a recycled holder shows
                        // no leftover user data.
                        holder.tvCenterMonitor.visibility = View.GONE
                        holder.ivCenterImg.setImageResource(R.drawable.ic_ball_userphoto)
                        holder.tvName.text = "待加入"
                    }
                }

            }else if(getItemViewType(position) == 2){
                if(holder is wrapItem) {
                    var lp = holder.rllwarp.layoutParams
                    // Width is 1813/10000 of TennisApplication.width using integer math, for
                    // example 1813 * 1080 / 10000 = 195 pixels.
                    lp.width = (1813 * TennisApplication.width / 10000)
                    lp.height = (LinearLayout.LayoutParams.WRAP_CONTENT)
                    holder.rllwarp.layoutParams = lp
                    if(position < items.size){
                        var userBean = items.get(position)
                        GlideUtils.setImgCricle(mContext, userBean.photo, holder.ivWarpImg)
                        if(userBean.state == 1){
                            holder.tvWarpMonitor.visibility = View.VISIBLE
                        }else{
                            holder.tvWarpMonitor.visibility = View.GONE
                        }
                        holder.tvWarpName.text = userBean.nickname
                    }else{
                        holder.tvWarpMonitor.visibility = View.GONE
                        holder.ivWarpImg.setImageResource(R.drawable.ic_ball_userphoto)
                        holder.tvWarpName.text = "待加入"
                    }

                    // Only the first slot shows viewLeft and only the last slot shows viewRight;
                    // since this branch needs personNum above 5, the two never fall on the same
                    // position.
                    if(position == 0){
                        holder.viewLeft.visibility = View.VISIBLE
                        holder.viewRight.visibility = View.GONE
                    }else if(position == personNum-1){
                        holder.viewLeft.visibility = View.GONE
                        holder.viewRight.visibility = View.VISIBLE
                    }else{
                        holder.viewLeft.visibility = View.GONE
                        holder.viewRight.visibility = View.GONE
                    }
                }

            }
        }catch (e: Exception){
            // Any exception while binding is printed and the holder is left as far as it got.
            e.printStackTrace()
        }

    }

    /**
     * Every position gets the same type: 2 when personNum is above 5, otherwise 1, so a list never
     * mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        if(personNum > 5){
            return 2
        }else{
            return 1
        }

    }

    /**
     * Holder for the center layout; views are looked up once here so binding needs no further
     * findViewById.
     */
    class centerItem(view: View) : RecyclerView.ViewHolder(view){
        var llCenterBg: LinearLayout
        var ivCenterImg: ImageView
        var tvCenterMonitor: TextView
        var tvName: TextView

        init {
            llCenterBg = view.findViewById(R.id.llCenterBg)
            ivCenterImg = view.findViewById(R.id.ivCenterImg)
            tvCenterMonitor = view.findViewById(R.id.tvCenterMonitor)
            tvName = view.findViewById(R.id.tvName)
        }
    }


    /**
     * Holder for the wrap layout, adding rllwarp, whose width onBindViewHolder sets, and the
     * viewLeft and viewRight edge views.
     */
    class wrapItem(view: View) : RecyclerView.ViewHolder(view){
        var llWarpBg: LinearLayout
        var rllwarp: RelativeLayout
        var ivWarpImg: ImageView
        var tvWarpMonitor: TextView
        var tvWarpName: TextView
        var viewLeft: View
        var viewRight: View
        init {
            llWarpBg = view.findViewById(R.id.llWarpBg)
            rllwarp = view.findViewById(R.id.rllwarp)
            ivWarpImg = view.findViewById(R.id.ivWarpImg)
            tvWarpMonitor = view.findViewById(R.id.tvWarpMonitor)
            tvWarpName = view.findViewById(R.id.tvWarpName)
            viewLeft = view.findViewById(R.id.viewLeft)
            viewRight = view.findViewById(R.id.viewRight)
        }
    }

}
