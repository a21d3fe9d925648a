/*
 * Lists advice entries. Each row shows the teacher's photo, an image, a title, the teacher's name,
 * the content and a horizontal strip of tags. Tapping the row opens AdviceDetailActivity with the
 * item id under "adviceID". Tapping the teacher photo opens FeatureDetailActivity with the item's
 * userId under "featureID". Each holder keeps its own AdviceTagAdapter, which is created on the
 * first bind and refilled with the item's tagSearchVos on every later bind.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class AdviceAdapter : BaseRecycleAdapter<AdviceEntity, AdviceAdapter.AdviceHolder> {
    constructor(mContext: Context) : super(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceAdapter.AdviceHolder {
        return AdviceHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_advice, parent, false)
        )
    }


    override fun onBindViewHolder(holder: AdviceHolder, position: Int) {

        // The item is looked up at tap time using the position captured when the row was bound.
        holder.itemView.setOnClickListener(View.OnClickListener {
            var intent = Intent(mContext, AdviceDetailActivity::class.java)

            val bundle = Bundle()
            bundle.putString("adviceID", getItem(position).id)
            intent.putExtras(bundle)

            mContext.startActivity(intent)
        })

        holder.iv_teacher.setOnClickListener { v: View? ->

            val item = getItem(position)
            // Only this teacher-photo path checks for a null item; if getItem returns null, the
            // tap does nothing.
            if (item != null) {
                val bundle = Bundle()
                bundle.putString("featureID", item.userId)

                val intent = Intent(
                    mContext,
                    FeatureDetailActivity::class.java
                )
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        val item = getItem(position)

        holder.iv_teacher.setCirImage(item.photo)
        holder.iv_advice.setTeachingPlanImg(item.img)
        holder.iv_advice_title.text = item.title
        // A fixed suffix, after two spaces, is appended to the teacher's realname.
        holder.tv_advice_teacher_name.text = item.realname + "  的点拨"
        holder.tv_advice_content.text = item.content

        // The tag adapter is created once per holder and stays with it through recycling, so a
        // rebind only swaps its data through replaceAll.
        if (holder.adviceTagAdapter == null) {
            holder.adviceTagAdapter = AdviceTagAdapter(mContext)
        }
        // A new horizontal, non-reversed layout manager is set on every bind, before the adapter
        // is attached.
        holder.rv_tag.layoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.HORIZONTAL,
            false
        )
        holder.rv_tag.adapter = holder.adviceTagAdapter
        holder.adviceTagAdapter?.replaceAll(item.tagSearchVos)

    }

    inner class AdviceHolder(itemView: View) : BaseHolder(itemView) {
        val iv_teacher: NetImageView = itemView.findViewById(R.id.iv_teacher)
        val iv_advice: NetImageView = itemView.findViewById(R.id.iv_advice)

        val iv_advice_title: TextView = itemView.findViewById(R.id.iv_advice_title)
        val tv_advice_teacher_name: TextView = itemView.findViewById(R.id.tv_advice_teacher_name)
        val tv_advice_content: TextView = itemView.findViewById(R.id.tv_advice_content)

        val rv_tag: RecyclerView = itemView.findViewById(R.id.rv_tag)

        /**
         * Null until the holder's first bind.
         */
        var adviceTagAdapter: AdviceTagAdapter? = null
    }

}
