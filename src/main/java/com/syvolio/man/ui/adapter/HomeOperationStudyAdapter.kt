/*
 * Binds operation-study entries to rows that show a title and an image.
 * NetImageView.setTeachingPlanImg loads the image from the entity's iverticalImg value. Tapping a
 * row reports that row's position to itemClickListener, if one is set.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.widget.NetImageView

class HomeOperationStudyAdapter(mContext: Context?) : BaseRecycleAdapter<OperationStudyEntity, HomeOperationStudyAdapter.HomeTeachingPlanHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTeachingPlanHolder =
            HomeTeachingPlanHolder(LayoutInflater.from(mContext).inflate(R.layout.item_operation_study2, parent, false))

    /**
     * Each bind sets the title and image again and replaces the click listener, because recycled
     * holders still carry values from another entry.
     */
    override fun onBindViewHolder(holder: HomeTeachingPlanHolder, position: Int) {
        //显示数据
        val entity: OperationStudyEntity = getItem(position)
        holder.tvStudyTitle.text = entity.title
        // The position is captured when the row is bound, so the listener reports the index the
        // row had at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
        holder.iv_feature.setTeachingPlanImg(entity.iverticalImg)
    }

    /**
     * The views are looked up once per holder, and each later bind only reads these fields.
     */
    inner class HomeTeachingPlanHolder(itemView: View) : MBaseRecyclerAdapter.CommonViewHolder(itemView) {
        val tvStudyTitle: TextView = itemView.findViewById(R.id.tv_feature_title)
        val iv_feature: NetImageView = itemView.findViewById(R.id.iv_feature)
    }

}
