/*
 * Lists group-class students with photo, nickname, mobile number and a monitor label, one row per
 * entry in items. onCreateViewHolder inflates and scales each row, and onBindViewHolder fills it
 * and wires the phone icon to place a call to that student.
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
import com.zenvara.tennis.coach.bean.MyZuBanInfoBean
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * 我的页面 查看学生电话
 */
class MyGroupWorkViewUserAdapter(val mContext: Context, val items: List<MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean>)
    : RecyclerView.Adapter<MyGroupWorkViewUserAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_zuban_view_user, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binding is wrapped in try so an exception from any step is printed instead of thrown,
     * leaving the row partly filled.
     */
    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            var bean = items.get(position)
            GlideUtils.setImgCricle(mContext, bean.photo, holder.ivCenterImg)
            // Only state 1 shows the monitor label; the else resets it for recycled rows.
            if(bean.state == 1){
                holder.tvCenterMonitor.visibility = View.VISIBLE
            }else{
                holder.tvCenterMonitor.visibility = View.GONE
            }
            holder.tvPhone.text = bean.mobile
            holder.tvName.text = bean.nickname

            // The listener captures this row's bean and each rebind replaces it, so a tap dials
            // the mobile of the student now shown.
            holder.ivPhone.setOnClickListener {
                ESAppUtil.callPhone(mContext, bean.mobile)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * Holder that looks up the row's views once at creation.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view){
        var rlBg: RelativeLayout
        var ivCenterImg: ImageView
        var tvCenterMonitor: TextView
        var tvName: TextView
        var tvPhone: TextView
        var ivPhone: ImageView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            ivCenterImg = view.findViewById(R.id.ivCenterImg)
            tvCenterMonitor = view.findViewById(R.id.tvCenterMonitor)
            tvName = view.findViewById(R.id.tvName)
            tvPhone = view.findViewById(R.id.tvPhone)
            ivPhone = view.findViewById(R.id.ivPhone)
        }
    }

}
