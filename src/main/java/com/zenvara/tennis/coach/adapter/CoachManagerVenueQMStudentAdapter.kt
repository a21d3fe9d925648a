/*
 * Binds a list of UserBean users into numbered rows that show a one-based index, a circular
 * profile photo and the nickname. Row taps go to the base adapter's item click listener by
 * position. VenueHolder finds its three views once when onCreateViewHolder inflates a row, and
 * onBindViewHolder fills them for each position.
 */
package com.zenvara.tennis.coach.adapter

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

class CoachManagerVenueQMStudentAdapter(mContext: Context) : BaseRecycleAdapter<UserBean, CoachManagerVenueQMStudentAdapter.VenueHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueHolder {
        val layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_coach_manager_venue_student, parent, false)
        return VenueHolder(layoutView)
    }

    override fun onBindViewHolder(holder: VenueHolder, position: Int) {
        getItem(position)?.let {
            // Numbering is one-based, so position 0 passes 1 to StringUtils.addZeo.
            holder.tv_num.text = StringUtils.addZeo(position + 1)
            holder.iv_user.setCirImage(getItem(position).photo)
            holder.tv_user_name.text = it.nickname
        }
        // The listener is set outside the let block, so the row reports taps by its bind-time
        // position even when getItem yields null.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }


    inner class VenueHolder : BaseHolder {
        val tv_num: TextView
        val iv_user: NetImageView
        val tv_user_name: TextView

        constructor(itemView: View) : super(itemView) {
            tv_num = itemView.findViewById(R.id.tv_num)
            iv_user = itemView.findViewById(R.id.iv_user)
            tv_user_name = itemView.findViewById(R.id.tv_user_name)
        }
    }

}
