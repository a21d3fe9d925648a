/*
 * Shows top-level categories as a single-choice row: the item at selectPosition gets a visible
 * indicator and a bold, selected title. A click stores the clicked position, rebinds every row so
 * only the new choice is highlighted, and passes the clicked entity to itemViewClick. Selection
 * starts at 0, so the first item counts as chosen before any click.
 */
package com.syvolio.man.widget.videofilter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class VideoParentCategoriesAdapter(mContext: Context) :
    BaseRecycleAdapter<CategoryFirstEntity, VideoParentCategoriesAdapter.VideoHolder>(mContext) {
    var selectPosition = 0


    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvTitle: TextView
        val ivIndicator: ImageView

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            ivIndicator = itemView.findViewById(R.id.iv_indicator)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_video_category_first, parent, false);
        return VideoHolder(itemView);
    }

    /**
     * Returns null only when the list is empty; otherwise returns the entity at selectPosition.
     */
    fun getSelectItem(): CategoryFirstEntity? {
        return if (itemCount > 0) getItem(selectPosition) else null
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.itemView.apply {
            holder.ivIndicator.visibility =
                if (selectPosition == position) View.VISIBLE else View.GONE
            holder.tvTitle.isSelected = selectPosition == position
            holder.tvTitle.text = getItem(position).name
            if (holder.tvTitle.isSelected){
                holder.tvTitle.typeface = Typeface.DEFAULT_BOLD;
            } else {
                holder.tvTitle.typeface = Typeface.DEFAULT;
            }
            // The listener captures the position from bind time, and the full rebind after each
            // click refreshes it.
            holder.itemView.setOnClickListener {
                selectPosition = position
                // A full rebind is needed because both the previously chosen row and the new one
                // change their indicator and typeface.
                notifyDataSetChanged()
                itemViewClick?.invoke(getItem(position))
            }
        }
    }

    var itemViewClick: ((CategoryFirstEntity) -> Unit)? = null
}
