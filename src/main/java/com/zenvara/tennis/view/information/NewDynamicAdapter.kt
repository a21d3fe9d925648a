/*
 * A RecyclerView adapter that shows two kinds of AdviceEntity rows. Type 1 rows are dynamic posts
 * drawn by a DynamicView, and every other type is an advice card with an avatar, image, title,
 * teacher name, content and a horizontal tag list. getItemViewType returns a layout id,
 * onCreateViewHolder inflates that layout and picks the matching holder, and onBindViewHolder
 * checks the same type again before casting. The owner's callbacks are passed into each
 * DynamicView on bind. toDynamicDetailClick, when set, replaces the default row-tap navigation for
 * both kinds.
 */
package com.zenvara.tennis.view.information

import android.app.Activity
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
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.DynamicView
import com.syvolio.man.widget.NetImageView

class NewDynamicAdapter(activity: Activity) :
    BaseRecycleAdapter<AdviceEntity, BaseHolder>(activity) {
    /**
     * Used to inflate rows and to call startActivityForResult, so the result comes back to this
     * activity.
     */
    var activity: Activity = activity
    /**
     * Only passed through to each DynamicView on bind; this adapter never calls it itself.
     */
    var imageClickListener: ((images: List<ImageItemBean>, maxPosition: Int) -> Unit)? = null
    var toShare: ((pos: Int, adviceEntity: AdviceEntity) -> Unit)? = null
    /**
     * When non-null, it handles taps on every row, and the built-in detail navigation is skipped.
     */
    var toDynamicDetailClick: ((pos: Int, adviceEntity: AdviceEntity) -> Unit)? = null

    var dynamicActionInterface: DynamicActionInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == R.layout.item_dynamic_layout) {
            val root =
                LayoutInflater.from(activity)
                    .inflate(R.layout.item_dynamic_layout, parent, false)
            return DynamicHolder(root)
        } else {
            val root =
                LayoutInflater.from(activity)
                    .inflate(R.layout.item_advice, parent, false)
            return AdviceHolder(root)
        }
    }

    /**
     * The layout id doubles as the view type. For example, type 1 gives item_dynamic_layout, and
     * type 0 or 2 gives item_advice.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position).type == 1) {
            return R.layout.item_dynamic_layout
        } else {
            return R.layout.item_advice
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Tap handling in order: the owner's callback first, then the dynamic detail screen
            // for type 1, then the advice detail screen.
            if (toDynamicDetailClick != null)
                toDynamicDetailClick?.invoke(position, getItem(position))
            else if (getItem(position).type == 1) {
                var intent = Intent(mContext, DynamicDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("dynamicID", getItem(position).id)
                // The row position goes with the id, and the result returns to the activity under
                // request code 1111.
                bundle.putInt("dynamicPosition", position)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, 1111)
            } else {
                var intent = Intent(mContext, AdviceDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("adviceID", getItem(position).id)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }


        // This uses the same test as onCreateViewHolder's choice, so the cast matches the holder
        // created there.
        if (getItemViewType(position) == R.layout.item_dynamic_layout) {
            val dynamicHolder = holder as DynamicHolder
            // Holders are reused for different rows, so the callbacks and data are set again on
            // every bind.
            dynamicHolder.dynamicView.imageClickListener = imageClickListener
            dynamicHolder.dynamicView.toShare = toShare
            dynamicHolder.dynamicView.dynamicActionInterface = dynamicActionInterface
            dynamicHolder.dynamicView.setData(getItem(position), position)
            dynamicHolder.dynamicView.showAction(true, true)
        } else {
            val adviceHolder = holder as AdviceHolder
            // Tapping the avatar opens FeatureDetailActivity with the author's userId under
            // "featureID", the same key the member list uses.
            adviceHolder.iv_teacher.setOnClickListener {
                val item: AdviceEntity = getItem(position)
                if (item != null) {
                    val bundle = Bundle()
                    bundle.putString("featureID", item.userId)
                    val intent = Intent(mContext, FeatureDetailActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }

            val item = getItem(position)
            adviceHolder.iv_teacher.setCirImage(item.photo)
            adviceHolder.iv_advice.setTeachingPlanImg(item.img)
            adviceHolder.iv_advice_title.text = item.title
            // Shows the author's real name followed by a fixed suffix.
            adviceHolder.tv_advice_teacher_name.text =
                item.realname + "  的点拨"

            // One tag adapter is created per holder on its first bind and kept; later binds only
            // swap its contents with replaceAll.
            if (adviceHolder.adviceTagAdapter == null) {
                adviceHolder.adviceTagAdapter = AdviceTagAdapter(mContext)
            }
            // A horizontal layout manager is attached on each bind, so the tags lay out in one
            // row.
            adviceHolder!!.rv_tag.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            adviceHolder!!.rv_tag.adapter = adviceHolder.adviceTagAdapter
            adviceHolder.adviceTagAdapter?.replaceAll(item.tagSearchVos)

            adviceHolder.tv_advice_content.text = item.content
        }
    }

    inner class DynamicHolder(itemView: View) :
        BaseHolder(itemView) {
        /**
         * The cast throws if the layout has no DynamicView with this id.
         */
        val dynamicView: DynamicView = itemView.findViewById(R.id.dynamic_view) as DynamicView

    }

    inner class AdviceHolder(itemView: View) :
        BaseHolder(itemView) {
        /**
         * The views are looked up once when the holder is created, not on each bind.
         */
        val   iv_teacher = itemView.findViewById(R.id.iv_teacher) as NetImageView
        val   iv_advice = itemView.findViewById(R.id.iv_advice) as NetImageView
        val   iv_advice_title = itemView.findViewById(R.id.iv_advice_title) as TextView
        val   tv_advice_teacher_name = itemView.findViewById(R.id.tv_advice_teacher_name) as TextView
        val   tv_advice_content = itemView.findViewById(R.id.tv_advice_content) as TextView
        val   rv_tag = itemView.findViewById(R.id.rv_tag) as RecyclerView
        /**
         * Starts null and is filled in lazily by onBindViewHolder.
         */
        var adviceTagAdapter : AdviceTagAdapter? = null
    }

}
