/*
 * Shows courses as a list of cards with an image and a name, built from
 * item_home_course_horizontal. Tapping a card opens MyCourseDetailActivity for that course,
 * passing its id under courseID and showShare set to true.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.widget.NetImageView

class HomeCourseAdapter(mContext: Context) :
    BaseRecycleAdapter<CourseEntity, HomeCourseAdapter.MaterialHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_home_course_horizontal, parent, false)
        return MaterialHolder(itemView)
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        val item: CourseEntity = getItem(position)
        // setTeachingPlanImg on the NetImageView loads the course image from item.img.
        holder.ivMaterial.setTeachingPlanImg(item.img)
        holder.tvMaterialTitle.text = item.name
        // The click handler captures the bind-time position and reads the item again when tapped,
        // so if the data changes before a rebind it may open whatever course is then at that
        // position.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "courseID",
                getItem(position)?.id
            )
            bundle.putBoolean("showShare", true)
            val intent = Intent(mContext, MyCourseDetailActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }

    }

    inner class MaterialHolder(itemView: View) : BaseHolder(itemView) {
        val ivMaterial: NetImageView = itemView.findViewById(R.id.iv_home_material)
        val tvMaterialTitle: TextView = itemView.findViewById(R.id.tv_material_title)
    }
}
