/*
 * Binds FeatureBean items into rows whose layout the caller picks through layoutID. One adapter
 * serves two looks: with item_vip_user_list the image is drawn circular and a level badge may
 * appear; any other layout uses the teaching-plan image style. Every row also gets name, English
 * name, email, address and type text. FeatureHolder looks up each view once, when the holder is
 * created.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class FeatureListAdapter(mContext: Context, var layoutID: Int) : BaseRecycleAdapter<FeatureBean, FeatureListAdapter.FeatureHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        return FeatureHolder(LayoutInflater.from(mContext).inflate(layoutID, parent, false))
    }

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {

        if (null != itemClickListener)
            // The closure captures the position given at bind time and reports that index to
            // itemClickListener.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(position)
            }

        getItem(position).let {
            // The layout ID doubles as the switch between the VIP row style and the plain row
            // style.
            if (layoutID == R.layout.item_vip_user_list) {
                holder.iv_feature.setCirImage(it.iverticalImg)

                // Badge rule: level 1 shows it unselected, and levels 2 or 3 show it selected.
                // Level 0 or 4 hides it.
                holder.iv_synergia_vip_type.visibility =
                        if (it.level in 1..3) View.VISIBLE else View.GONE
                holder.iv_synergia_vip_type.isSelected = it.level == 2 || it.level == 3

            } else {
                holder.iv_feature.setTeachingPlanImg(it.iverticalImg)
            }
            holder.tv_feature_title.text = it.realname
            holder.tv_feature_english_name.text = it.englishName
            holder.tv_feature_direction.text = it.email
            holder.tv_tag1.text = it.address
            holder.tv_tag2.text = it.type

        }
    }

    inner class FeatureHolder(itemView: View) : BaseHolder(itemView) {
        val iv_feature = itemView.findViewById<NetImageView>(R.id.iv_feature)
        val tv_feature_title = itemView.findViewById<TextView>(R.id.tv_feature_title)
        val tv_feature_english_name = itemView.findViewById<TextView>(R.id.tv_feature_english_name)
        val tv_feature_direction = itemView.findViewById<TextView>(R.id.tv_feature_direction)
        val tv_tag1 = itemView.findViewById<TextView>(R.id.tv_tag1)
        val tv_tag2 = itemView.findViewById<TextView>(R.id.tv_tag2)

        /**
         * Read only in the item_vip_user_list branch, so other row layouts need not contain this
         * view.
         */
        val iv_synergia_vip_type = itemView.findViewById<ImageView>(R.id.iv_synergia_vip_type)
    }

}
