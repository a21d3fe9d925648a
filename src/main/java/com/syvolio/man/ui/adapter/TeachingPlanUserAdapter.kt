/*
 * Lists UserInfoBean rows showing the user's email, real name and circular photo. Each row has two
 * tap targets. A tap on the row reports its position to itemClickListener. A tap on the photo
 * opens FeatureDetailActivity with the user's id under the "featureID" extra. The photo has its
 * own click listener, so taps on it are handled there and do not reach the row listener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class TeachingPlanUserAdapter(mContext: Context) :
        BaseRecycleAdapter<UserInfoBean, TeachingPlanUserAdapter.HotVideoHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotVideoHolder {
        return HotVideoHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_teaching_plan_user, parent, false)
        )
    }
    override fun onBindViewHolder(holder: HotVideoHolder, position: Int) {
        // The position is captured at bind time and handed to whatever listener the base adapter
        // holds, if any.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
        // The field named tv_user_dis displays the user's email address.
        holder.tv_user_dis.text=getItem(position).email
        holder.tv_user_name.text=getItem(position).realname
        holder.iv_user.setCirImage(getItem(position).photo)
        holder.iv_user.setOnClickListener {
            // The id is read from the item at tap time through the position captured at bind.
            mContext.startActivity(Intent(mContext,FeatureDetailActivity::class.java) .putExtra("featureID",getItem(position).id))

        }

    }
    inner class HotVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tv_user_name = itemView.findViewById<TextView>(R.id.tv_user_name)
        val tv_user_dis = itemView.findViewById<TextView>(R.id.tv_user_dis)
        val iv_user = itemView.findViewById<NetImageView>(R.id.iv_user)
    }
}
