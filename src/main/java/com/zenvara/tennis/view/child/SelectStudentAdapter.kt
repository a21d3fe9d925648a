/*
 * Shows UserBean entries as numbered rows with an avatar and nickname, so a student can be picked
 * from a list. onBindViewHolder fills the VenueHolder views from the item and sends a tap on the
 * whole row to the inherited itemClickListener with that row's position. SelectStudentDialog
 * creates this adapter and gives it both the listener and the data.
 */
package com.zenvara.tennis.view.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.UserBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.widget.NetImageView

class SelectStudentAdapter(mContext: Context) : BaseRecycleAdapter<UserBean, SelectStudentAdapter.VenueHolder>(mContext) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): VenueHolder {
        val convertView: View = LayoutInflater.from(mContext).inflate(R.layout.item_select_student, parent, false)
        return VenueHolder(convertView)
    }

    override fun onBindViewHolder(holder: VenueHolder, position: Int) {

        val mData = getItem(position)
        // For a null item the text and image keep what a recycled holder showed before, but the
        // click listener is still set below.
        if (mData != null) {
            // The shown number starts at one, so the first row passes 1 to StringUtils.addZeo.
            holder.tv_num.setText(StringUtils.addZeo(position + 1))
            holder.iv_user.setCirImage(getItem(position).photo)
            holder.tv_user_name.setText(mData.nickname)
        }
        holder.itemView.setOnClickListener {
            // itemClickListener is read when the row is tapped, so a listener set after binding
            // still works, and a null listener ignores the tap.
            itemClickListener?.onItemClick(position)
        }
    }

    inner class VenueHolder(itemView: View) : BaseHolder(itemView) {

        val tv_num: TextView = itemView.findViewById<TextView>(R.id.tv_num)
        val iv_user: NetImageView = itemView.findViewById<NetImageView>(R.id.iv_user)
        val tv_user_name: TextView = itemView.findViewById<TextView>(R.id.tv_user_name)

    }

}
