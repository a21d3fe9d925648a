/*
 * Shows each material entry as a titled section that holds its own vertical list. For each row,
 * the inner RecyclerView is switched to a video adapter or a teaching-plan adapter, depending on
 * the entry's type, and refilled with that entry's items. Each holder builds both inner adapters
 * once, so binding only swaps and refills them.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.MaterialDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.TypeView

class MaterialDetailAdapter(mContext: Context?) : BaseRecycleAdapter<MaterialDetailEntity, BaseHolder>(mContext) {
    /**
     * The adapter passes this on to the inner video adapter during each type-1 bind. Setting it
     * later therefore reaches only rows bound afterwards, and teaching-plan rows never receive it.
     */
    var clickVideoItem: ((videoId:String, summary: String?) -> Unit)? =null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_plan_course_video_of, parent, false)
        return ListDataHolder(view)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val dataHolder = holder as ListDataHolder
        val materialDetailEntity = getItem(position)
        // Only types 1 and 2 set up the row; a null entry or any other type value leaves the
        // holder as it is.
        if (materialDetailEntity != null) {
            when (materialDetailEntity.type) {
                1 -> { //视频适配器
                    dataHolder.rvHomeTeacherPlan.adapter = dataHolder.videoWithMaterialAdapter
                    dataHolder.videoWithMaterialAdapter?.replaceAll(materialDetailEntity.videoEntities)
                    dataHolder.typeViewHomeTeachingPlan.text = materialDetailEntity.title
                    dataHolder.videoWithMaterialAdapter?.clickVideoItem=clickVideoItem
                }
                2 -> { //教学计划适配器
                    dataHolder.rvHomeTeacherPlan.adapter = dataHolder.homeTeachingPlanAdapter
                    dataHolder.homeTeachingPlanAdapter?.replaceAll(materialDetailEntity.teachingPlanDetailEntities)
                    dataHolder.typeViewHomeTeachingPlan.text = materialDetailEntity.title
                }
            }
        }
    }

    /**
     * The holder is an inner class so it can use the outer adapter's mContext. The inner list gets
     * its layout manager once here, and both adapters are kept per holder, so moving a holder
     * between type 1 and type 2 reuses them instead of allocating on every bind.
     */
    inner class ListDataHolder (itemView: View) : BaseHolder(itemView) {
        val typeViewHomeTeachingPlan: TypeView = itemView
                .findViewById(R.id.type_view_home_teaching_plan) as TypeView
        var rvHomeTeacherPlan: RecyclerView = itemView
                .findViewById(R.id.rv_home_teacher_plan) as RecyclerView
        var videoWithMaterialAdapter: VideoWithMaterialAdapter? = null
        var homeTeachingPlanAdapter: HomeTeachingPlanAdapter? = null

        init {
            rvHomeTeacherPlan.layoutManager = LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false)
            videoWithMaterialAdapter = VideoWithMaterialAdapter(mContext)
            homeTeachingPlanAdapter = HomeTeachingPlanAdapter(mContext)
        }
    }


}
