/*
 * Shows recommended courses as rows that display only an image, loaded through NetImageView from
 * each TopListData's iverticalImg. A click on a row passes its bound position to
 * itemClickListener, if one is set at the moment of the click.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TopListData
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.widget.NetImageView

/**
 * 课程推荐 RV适配器
 */
class NewHomeOperationStudyAdapter(mContext: Context) : BaseRecycleAdapter<TopListData, NewHomeOperationStudyAdapter.HomeTeachingPlanHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTeachingPlanHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_operation_study2, parent, false)
        return HomeTeachingPlanHolder(itemView)
    }

    override fun onBindViewHolder(holder: HomeTeachingPlanHolder, position: Int) {
        val data = getItem(position) as TopListData
        // The null check runs when the click happens, not at bind time, so a listener set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(position)
            }
        }
        holder.iv_feature.setTeachingPlanImg(data!!.iverticalImg)
    }

    /**
     * The image view is looked up once when the holder is created and reused each time the row is
     * bound.
     */
    inner class HomeTeachingPlanHolder(itemView: View) : MBaseRecyclerAdapter.CommonViewHolder(itemView) {
        val tvStudyTitle: TextView = itemView.findViewById(R.id.tv_feature_title) as TextView
        val iv_feature: NetImageView = itemView.findViewById(R.id.iv_feature)  as NetImageView
    }

}
