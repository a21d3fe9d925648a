/*
 * Lists teaching-plan detail entries by their study-menu name, one text row each, and reports row
 * taps through the base class's item click listener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class MyCourseChildAdapter(mContext: Context): BaseRecycleAdapter<TeachingPlanDetailEntity, MyCourseChildAdapter.CityHolder>(mContext) {
    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.tv_belong_to_plan.text = getItem(position).studyMenuName
        // A listener is attached only if one exists at bind time. It reports the position captured
        // during this bind, not the holder's current position.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { itemClickListener.onItemClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_self_build_course_child, parent, false)
        return CityHolder(view)
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tv_belong_to_plan: TextView

        init {
            tv_belong_to_plan = itemView.findViewById<View>(R.id.tv_belong_to_plan) as TextView
        }
    }

}
