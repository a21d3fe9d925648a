/*
 * Shows a mixed RecyclerView list of AdviceEntity items, drawing entries whose type is 1 as
 * dynamic cards and all others as advice cards. getItemViewType returns a layout resource id, and
 * onCreateViewHolder inflates that layout into the matching holder. The host sets the callback and
 * flag properties, and each bind copies them into the dynamic card's DynamicView. A row click goes
 * to toDynamicDetailClick when it is set and otherwise opens the dynamic or advice detail screen.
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

class DynamicAdapter : BaseRecycleAdapter<AdviceEntity, BaseHolder> {
    var activity: Activity;
    var dynamicActionInterface: DynamicActionInterface? = null
    /**
     * Copied into each DynamicView only at bind time, so a change shows on rows only once they are
     * rebound.
     */
    var isSetting = false;
    var imageClickListener: Function2<List<ImageItemBean>, Int, Unit>? = null
    var toShare: Function2<Int, AdviceEntity, Unit>? = null
    /**
     * When non-null, this replaces the built-in detail navigation for both row kinds and receives
     * the position and its item.
     */
    var toDynamicDetailClick: Function2<Int, AdviceEntity, Unit>? = null
    constructor( activity: Activity):super(activity){
        this@DynamicAdapter.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // The view type is the layout id itself, so any value other than the dynamic layout gets
        // an advice holder.
        if (viewType == R.layout.item_dynamic_layout) {
            val inflate = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_layout, parent, false)
            return DynamicHolder(inflate)
        } else {
            val inflate = LayoutInflater.from(activity).inflate(R.layout.item_advice, parent, false)
            return AdviceHolder(inflate)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only a type of exactly 1 is a dynamic row; any other value, such as 0 or 2, falls
        // through to the advice layout.
        return if (getItem(position).type == 1) {
            R.layout.item_dynamic_layout
        } else {
            R.layout.item_advice
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Set again on every bind, replacing whatever listener a recycled holder carried from its
        // previous item.
        holder.itemView.setOnClickListener{
            if(toDynamicDetailClick != null){
                toDynamicDetailClick?.invoke(position,getItem(position))
            }else if (getItem(position).type == 1) {
                var intent = Intent(mContext, DynamicDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("dynamicID", getItem(position).id)
                bundle.putInt("dynamicPosition", position)
                intent.putExtras(bundle)
                // Started for a result with request code 1111 so the host activity's
                // onActivityResult sees the return; the extras carry the item id and its list
                // position.
                activity.startActivityForResult(intent,1111);
            }else{
                val intent= Intent(mContext, AdviceDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("adviceID", getItem(position).id)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
        if (getItemViewType(position) == R.layout.item_dynamic_layout) {
            // The cast holds because onCreateViewHolder built this holder for the same view type.
            var dynamicHolder = holder as DynamicHolder
            // The adapter-level settings are pushed into the view on each bind, so a recycled
            // DynamicView always takes the adapter's current values.
            dynamicHolder.dynamicView.isSetting = isSetting
            dynamicHolder.dynamicView.imageClickListener = imageClickListener
            dynamicHolder.dynamicView.toShare = toShare
            dynamicHolder.dynamicView.dynamicActionInterface = dynamicActionInterface
            dynamicHolder.dynamicView.setData(getItem(position), position)
            dynamicHolder.dynamicView.showAction(true, true)
        } else {
            var adviceHolder = holder as AdviceHolder
            adviceHolder.iv_teacher.setOnClickListener { view ->
                val item = getItem(position)
                if (null != item) {
                    val bundle = Bundle()
                    bundle.putString("featureID", item.userId)
                    val intent = Intent(mContext, FeatureDetailActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            val adviceEntity = getItem(position)
            adviceHolder.iv_teacher.setCirImage(adviceEntity.photo)
            adviceHolder.iv_advice.setTeachingPlanImg(adviceEntity.img)
            adviceHolder.iv_advice_title.text = adviceEntity.title
            adviceHolder.tv_advice_teacher_name.text = adviceEntity.realname + "  的点拨"
            adviceHolder.tv_advice_content.text = adviceEntity.content
            // The tag adapter is created once per holder and then reused when that holder is
            // rebound.
            if (adviceHolder.adviceTagAdapter == null) {
                adviceHolder.adviceTagAdapter = AdviceTagAdapter( mContext)
            }
            adviceHolder.rv_tag.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            adviceHolder.rv_tag.adapter = adviceHolder.adviceTagAdapter
            // Replacing the whole tag list keeps a recycled holder from showing the tags of its
            // previous item.
            adviceHolder.adviceTagAdapter?.replaceAll(adviceEntity.tagSearchVos)
        }
    }

    /**
     * Holds only the DynamicView, since the dynamic card's drawing is done by that view.
     */
    inner class DynamicHolder(itemView: View) : BaseHolder(itemView) {
        val dynamicView: DynamicView
        init {
                dynamicView = itemView.findViewById(R.id.dynamic_view)
        }
    }

    /**
     * Looks up each child view once per inflated row; adviceTagAdapter stays null until the first
     * bind creates it.
     */
    inner class AdviceHolder(itemView: View) : BaseHolder(itemView) {
        val iv_teacher:NetImageView = itemView.findViewById(R.id.iv_teacher)
        val iv_advice: NetImageView = itemView.findViewById(R.id.iv_advice)
        val iv_advice_title: TextView = itemView.findViewById(R.id.iv_advice_title)
        val tv_advice_teacher_name: TextView = itemView.findViewById(R.id.tv_advice_teacher_name)
        val tv_advice_content: TextView = itemView.findViewById(R.id.tv_advice_content)
        val rv_tag: RecyclerView
        var adviceTagAdapter: AdviceTagAdapter? = null
        init {
            rv_tag = itemView.findViewById(R.id.rv_tag)
        }
    }
}
