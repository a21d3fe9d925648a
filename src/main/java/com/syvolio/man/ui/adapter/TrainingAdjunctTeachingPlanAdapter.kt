/*
 * Lists the teaching plans and materials attached to a course, labels each row with its kind and
 * opens the matching detail screen on tap. onBindViewHolder writes the name, installs the click
 * routing and sets the type badge. CityHolder holds the two text views that onBindViewHolder
 * touches. Every route passes its id under the same "teachingPlanID" key, whether the target is
 * TeachingPlanDetailActivity or MaterialDetailActivity.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity

/**
 * 课程配套教案的适配器
 */
class TrainingAdjunctTeachingPlanAdapter(mContext: Context) : BaseRecycleAdapter<TeachingPlanDetailEntity, TrainingAdjunctTeachingPlanAdapter.CityHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_adjunct, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.tv_introduction.text = getItem(position).name
        holder.itemView.setOnClickListener {
            // When a listener is registered, it receives only the position, and none of the
            // navigation below runs.
            if (null == itemClickListener) {
                if(!TextUtils.isEmpty(getItem(position).id)){//有ID走关联的路线
                    //那么判断类型，如果类型为1，则跳转到教学计划详情页面
                    if(getItem(position).type.equals("1")){
                        // Only a type exactly equal to "1" opens the plan screen. "2" and every
                        // other value fall through to the material screen with the same id.
                        val bundle = Bundle()
                        bundle.putString("teachingPlanID", getItem(position).id)
                        val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("teachingPlanID", getItem(position).id)
                        val intent = Intent(mContext, MaterialDetailActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }
                else
                {
                    // Without an id, the row is routed by its own fields. An empty
                    // studyFootagePackId means a plan, opened by studyMenuId; otherwise the
                    // footage pack id opens the material screen. For example, id "",
                    // studyFootagePackId "" and studyMenuId "m1" open TeachingPlanDetailActivity
                    // with "m1".
                    if (TextUtils.isEmpty(getItem(position).studyFootagePackId)){
                        val bundle = Bundle()
                        val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                        bundle.putString("teachingPlanID", getItem(position).studyMenuId)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }else{
                        val bundle = Bundle()
                        val intent = Intent(mContext, MaterialDetailActivity::class.java)
                        bundle.putString("teachingPlanID", getItem(position).studyFootagePackId)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }

            } else {
                itemClickListener.onItemClick(position)
            }
        }

        // The badge is chosen separately from the click routing. "1" shows the teaching-plan shape
        // and string, and "2" shows the fodder ones. Any other value changes neither the
        // background nor the text of tv_come_type.
        val type = getItem(position).type
        if(type.equals("1")){
            holder.tv_come_type.background = mContext.resources.getDrawable(R.drawable.shape_home_type_teaching_plan_round)
            holder.tv_come_type.text = mContext.getString(R.string.string_type_teaching_plan)
        }else if(type.equals("2")){
            holder.tv_come_type.background = mContext.resources.getDrawable(R.drawable.shape_home_type_fodder_round)
            holder.tv_come_type.text = mContext.getString(R.string.string_type_fodder)
        }
    }

    /**
     * Looks up both text views once when the holder is created, so binding only assigns their
     * content.
     */
    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tv_introduction: TextView = itemView.findViewById(R.id.tv_introduction)
        val tv_come_type: TextView = itemView.findViewById(R.id.tv_come_type)

    }
}
