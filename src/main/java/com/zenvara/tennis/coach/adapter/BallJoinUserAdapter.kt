/*
 * Binds AppointmentUserBean entries into the same item_ball_info_faqi cell layout that
 * BallFaQiUserAdapter uses, and differs only in the fallback avatar drawable. Each bind sizes
 * llUser, sets the edge spacers, then fills the avatar and nickname. The try block prints any
 * exception and stops binding at that step.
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
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.AppointmentUserBean

/**
 * 约球成员展示adapter
 */
class BallJoinUserAdapter(
    val mContext: Context,
    val items: List<AppointmentUserBean>
) : RecyclerView.Adapter<BallJoinUserAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Because the parent is null, the root gets no layout params from the RecyclerView at this
        // point, and width handling is left to onBindViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ball_info_faqi, null)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlUserBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            // 设置宽高
            val layoutParams = holder.llUser.layoutParams
            // The width is scaled in integer arithmetic, multiplication first. For example, 720
            // gives 720 * 1813 = 1305360, and dividing by 10000 leaves 130.
            layoutParams.width = TennisApplication.width * 1813 / 10000
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.llUser.layoutParams = layoutParams

            // With two items, position 0 shows only viewlEft and position 1 shows only viewRight.
            // Middle cells hide both, and every branch resets both views for recycled holders.
            if(position == 0){
                holder.viewlEft.visibility = View.VISIBLE
                holder.viewRight.visibility = View.GONE
            }else if(position == items.size-1){
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.VISIBLE
            }else{
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.GONE
            }

            val itemBean = items[position]

            // A missing or empty photo shows ic_ball_userphoto. Otherwise the photo is loaded
            // through GlideUtils.setImgCricle with the adapter's context.
            if(ESStrUtil.isEmpty(itemBean.photo)){
                holder.ivPhoto.setImageResource(R.drawable.ic_ball_userphoto)
            }else{
                GlideUtils.setImgCricle(mContext, itemBean.photo, holder.ivPhoto)
            }
            holder.tvName.text = itemBean.nickname
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    class Item(val view: View): RecyclerView.ViewHolder(view) {
        var rlUserBg: LinearLayout = view.findViewById(R.id.rlUserBg);
        var llUser: LinearLayout = view.findViewById(R.id.llUser);
        var rlUser: RelativeLayout = view.findViewById(R.id.rlUser);
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto);
        var tvName: TextView = view.findViewById(R.id.tvName);
        var viewlEft: View = view.findViewById(R.id.viewlEft)
        var viewRight: View = view.findViewById(R.id.viewRight)
    }
}
