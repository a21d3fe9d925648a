/*
 * Shows recent-study entries (TeachingPlanDetailEntity) as a list of images taken from
 * iverticalImg. Tapping an entry opens TeachingPlanDetailActivity or MaterialDetailActivity and
 * always passes the chosen id under "teachingPlanID". An entry with an id uses its type to pick
 * the screen. An entry without an id falls back to studyFootagePackId or studyMenuId.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.widget.NetImageView

class UserRecentStudyAdapter(mContext: Context) :
        BaseRecycleAdapter<TeachingPlanDetailEntity, UserRecentStudyAdapter.TagHolder>(mContext) {

    inner class TagHolder(itemView: View) : BaseHolder(itemView) {
        /**
         * The cast requires the item layout's iv_recent_study view to be a NetImageView.
         */
        val iv_recent_study: NetImageView = itemView.findViewById(R.id.iv_recent_study) as NetImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        // attachToRoot is false because the RecyclerView adds the inflated view itself.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_recent_study, parent, false)
        return TagHolder(view);
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.iv_recent_study.setNormalImg(getItem(position).iverticalImg)
        holder.itemView.setOnClickListener {
            when {
                // An entry without an id opens the material screen if studyFootagePackId is set,
                // otherwise the plan screen with studyMenuId. For example, id "",
                // studyFootagePackId "" and studyMenuId "42" open TeachingPlanDetailActivity with
                // "42".
                TextUtils.isEmpty(getItem(position).id) -> {
                    when {
                        TextUtils.isEmpty(getItem(position).studyFootagePackId) -> {
                            val bundle = Bundle()
                            val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                            bundle.putString("teachingPlanID", getItem(position).studyMenuId)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                        else -> {
                            val bundle = Bundle()
                            val intent = Intent(mContext, MaterialDetailActivity::class.java)
                            bundle.putString("teachingPlanID", getItem(position).studyFootagePackId)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    }
                }
                // When an id is present, only type "1" opens the plan screen; any other type,
                // including null, opens MaterialDetailActivity with that id.
                getItem(position).type == "1" -> {
                    val bundle = Bundle()
                    val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", getItem(position).id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
                else -> {
                    val bundle = Bundle()
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", getItem(position).id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }
    }

}
