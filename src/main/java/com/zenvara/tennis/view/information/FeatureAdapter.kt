/*
 * Shows FeatureBean items as rows with an image, a name, an English name and a type. When a row is
 * tapped, the adapter's itemClickListener gets the position if one is set; otherwise
 * FeatureDetailActivity opens with the item's id as the "featureID" extra.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class FeatureAdapter(mContext: Context) : BaseRecycleAdapter<FeatureBean, FeatureAdapter.FeatureHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_feature_news, parent, false)
        return FeatureHolder(mView)
    }

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder?.let {

            // The position is captured when the row is bound, so the click reports the row's
            // position at that moment.
            it.itemView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position)
                } else {
                    mContext.startActivity(Intent(mContext, FeatureDetailActivity::class.java).putExtra("featureID", getItem(position).id))
                    Logger.e("-----------" + getItem(position).id);
                }
            }

            val bean: FeatureBean = getItem(position)
            // Only iverticalImg is passed to the image view; realname, englishName and type fill
            // the three text fields.
            it.iv_feature.setTeachingPlanImg(bean.iverticalImg)
            it.tv_feature_title.text = bean.realname
            it.tv_feature_direction.text = bean.englishName
            it.tv_type.text = bean.type
        }
    }


    /**
     * Looks up the four child views once per row, so rebinding a row only sets their contents.
     */
    inner class FeatureHolder(itemView: View) : BaseHolder(itemView) {
        val iv_feature: NetImageView = itemView.findViewById(R.id.iv_feature)
        val tv_feature_title: TextView = itemView.findViewById(R.id.tv_feature_title)
        val tv_feature_direction: TextView = itemView.findViewById(R.id.tv_feature_direction)
        val tv_type: TextView = itemView.findViewById(R.id.tv_type)
    }

}
