/*
 * Binds VIPVosBean records into rows that show a round avatar, a nickname, a time and an amount
 * with a plus sign in front.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.VIPVosBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class VIPRightsAdapter(mContext: Context) :
    BaseRecycleAdapter<VIPVosBean, VIPRightsAdapter.CityHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_vip_rights_data, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        // A null item is skipped, and the recycled row keeps the text and image from its previous
        // binding.
        getItem(position)?.let { bean ->
            holder.ivUser.setCirImage(bean.photo)
            holder.tvUserName.text = bean.nickname
            holder.tvTime.text = bean.addTime
            // The amount gets a plus sign in front by string concatenation, so an amount of 20
            // shows as "+20".
            holder.tvAmount.text = "+" + bean.amount
        }

    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val ivUser: NetImageView = itemView.findViewById(R.id.iv_user)
        val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
    }
}
