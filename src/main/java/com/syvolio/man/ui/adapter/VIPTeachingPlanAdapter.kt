/*
 * Shows teaching plans and material packs as image cards and opens a detail screen when one is
 * tapped. On a tap, the code picks either TeachingPlanDetailActivity or MaterialDetailActivity
 * from the item's ids and type. It passes the chosen id under the "teachingPlanID" extra,
 * whichever screen opens.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.widget.NetImageView

//用户最近学习（横着scrollview)Adapter
class VIPTeachingPlanAdapter(mContext: Context?) :
    BaseRecycleAdapter<TeachingPlanDetailEntity, VIPTeachingPlanAdapter.HomeTeachingPlanHolder>(mContext) {

    var clickCallback: ((TeachingPlanDetailEntity) -> Unit)? = null

    fun setItemClickCallback(itemClickListener: (TeachingPlanDetailEntity) -> Unit) {
        this.clickCallback = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTeachingPlanHolder {
        return HomeTeachingPlanHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.item_user_recent_study, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomeTeachingPlanHolder, position: Int) {
        // Unlike the other adapters here, getItem is not null-checked before binding.
        holder.iv_recent_study.setTeachingPlanImg(getItem(position).iverticalImg)
        // The listener holds the position it was bound with and looks the item up again at click
        // time.
        holder.itemView.setOnClickListener {
            // TextUtils.isEmpty counts null and "" as empty. With no id and no pack id, the plan
            // screen opens with studyMenuId. With no id but a pack id, the material screen opens
            // with studyFootagePackId. For example, id "" with studyFootagePackId "p9" opens
            // MaterialDetailActivity with "p9".
            if (TextUtils.isEmpty(getItem(position).id)) {//没有id时
                if (TextUtils.isEmpty(getItem(position).studyFootagePackId)) {//  没有素材包id时
                    val bundle1 = Bundle()
                    val intent1 = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle1.putString("teachingPlanID", getItem(position).studyMenuId)
                    intent1.putExtras(bundle1)
                    mContext.startActivity(intent1)
                } else {//有素材包id时--跳转MaterialDetail
                    val bundle1 = Bundle()
                    val intent1 = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle1.putString("teachingPlanID", getItem(position).studyFootagePackId)
                    intent1.putExtras(bundle1)
                    mContext.startActivity(intent1)
                }
            } else {//有id时
                // The type is compared as the string "1". Any other value, null included, takes
                // the material branch with the same id.
                if (getItem(position).type == "1") {//教案
                    val bundle1 = Bundle()
                    val intent1 = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle1.putString("teachingPlanID", getItem(position).id)
                    intent1.putExtras(bundle1)
                    mContext.startActivity(intent1)
                } else {//素材包
                    val bundle1 = Bundle()
                    val intent1 = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle1.putString("teachingPlanID", getItem(position).id)
                    intent1.putExtras(bundle1)
                    mContext.startActivity(intent1)
                }
            }
        }
    }

    /**
     * Extends MBaseRecyclerAdapter's CommonViewHolder, not BaseHolder as the other adapters here
     * do.
     */
    inner class HomeTeachingPlanHolder(itemView: View) :
        MBaseRecyclerAdapter.CommonViewHolder(itemView) {
        val iv_recent_study: NetImageView = itemView.findViewById(R.id.iv_recent_study)
    }

}
