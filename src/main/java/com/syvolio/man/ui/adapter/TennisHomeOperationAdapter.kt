/*
 * Shows operation study entries as image cards and sends each tap either to a listener set by the
 * host or straight to the training detail screen. onCreateViewHolder inflates the horizontal item
 * layout. MaterialHolder caches the image and title views from that layout. onBindViewHolder fills
 * those views from the entity at the bound position and installs the click handling.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.TrainingDetailActivity

/**
 * 运营内容的适配器
 */
class TennisHomeOperationAdapter(mContext: Context) :
        BaseRecycleAdapter<OperationStudyEntity, TennisHomeOperationAdapter.MaterialHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_operation_horizontal, parent, false)
        return MaterialHolder(view)
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        // Loads the entity's vertical image into the card through GlideUtils. The title text is
        // still written, but its view is then hidden, so only the image is visible.
        GlideUtils.setImgCricle2(getItem(position).iverticalImg, holder.iv_home_material, 4)
        holder.tv_title.text = getItem(position).title
        holder.tv_title.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // When an itemClickListener is registered, it takes the tap and receives only the
            // position. Only when no listener is set does the adapter open TrainingDetailActivity
            // itself, passing the entity id under the "trainingID" key.
            if (null == itemClickListener) {
                val bundle = Bundle()
                bundle.putString("trainingID", getItem(position).id)
                val intent = Intent(mContext, TrainingDetailActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            } else {
                itemClickListener.onItemClick(position)
            }
        }
    }

    inner class MaterialHolder(itemView: View) : BaseHolder(itemView) {
        val iv_home_material: ImageView = itemView.findViewById(R.id.iv_home_material)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)

    }
}
