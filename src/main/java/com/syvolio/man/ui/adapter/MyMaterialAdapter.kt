/*
 * Shows teaching-plan entries, which may be null, as rows with an image, a bold title and a
 * description. For comeType 2 or 3 a badge label is shown, and the title is rebuilt through
 * SpannableStringUtils from the badge's width plus 4. This happens inside a global layout listener
 * because the badge width is known only after layout. The holder stores that listener, so each
 * bind first removes the previous listener before a new one may be added.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.utils.SpannableStringUtils
import com.syvolio.man.widget.NetImageView

/**
 * 我的教案Adapter
 */
class MyMaterialAdapter(mContext: Context) : BaseRecycleAdapter<TeachingPlanDetailEntity?, MyMaterialAdapter.MyMaterialHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMaterialHolder {
        return MyMaterialHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_material, parent, false))
    }

    override fun onBindViewHolder(holder: MyMaterialHolder, position: Int) {
        val item = getItem(position)
        // Without this removal, a recycled holder would keep an old listener that rewrites the
        // title with a previous item's name on later layout passes.
        holder.titleLayoutListener?.let { holder.tvComeType.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        holder.titleLayoutListener = null
        // For a null item, only the row tap handler below is set.
        if (item != null) {
            holder.ivMaterial.setTeachingPlanImg(item.iverticalImg)
            holder.tvMaterialIntroduction.text = item.discription
            when (item.comeType) {
                2 -> {  //教练
                    holder.tvComeType.visibility = View.VISIBLE
                    holder.tvComeType.text = "联合导师"
                    // Runs on every global layout pass while registered, not just once. For a
                    // badge 60 px wide, 64 is passed together with the name.
                    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            holder.tvMaterialTitle.text = SpannableStringUtils.getSpannableString(holder.tvComeType.width + 4, item.name)
                        }
                    }
                    holder.titleLayoutListener = listener
                    holder.tvComeType.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
                3 -> {  //用户
                    holder.tvComeType.visibility = View.VISIBLE
                    holder.tvComeType.text = "实力导师"
                    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            holder.tvMaterialTitle.text = SpannableStringUtils.getSpannableString(holder.tvComeType.width + 4, item.name)
                        }
                    }
                    holder.titleLayoutListener = listener
                    holder.tvComeType.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
                else -> {
                    // Any other comeType shows the plain name and hides the badge.
                    holder.tvMaterialTitle.text = item.name
                    holder.tvComeType.visibility = View.GONE
                }
            }
        }
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                // Forwards the position captured at bind time.
                itemClickListener.onItemClick(position)
            }
        }
    }

    inner class MyMaterialHolder(itemView: View) : BaseHolder(itemView) {
        val ivMaterial: NetImageView
        val tvComeType //1 :  工作室   2 :  教练  3： 实力导师
                : TextView
        val tvMaterialTitle: TextView
        val tvMaterialIntroduction: TextView
        /**
         * The listener currently registered on tvComeType, or null. It is kept only so the next
         * bind can unregister it.
         */
        var titleLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        init {
            ivMaterial = itemView.findViewById(R.id.iv_material)
            tvComeType = itemView.findViewById(R.id.tv_come_type)
            tvMaterialTitle = itemView.findViewById(R.id.tv_material_title)
            tvMaterialIntroduction = itemView.findViewById(R.id.tv_material_introduction)
            val textPaint = tvMaterialTitle.paint
            // Set once per holder on the title's paint, so every bound title is drawn bold.
            textPaint.isFakeBoldText = true
        }
    }

}
