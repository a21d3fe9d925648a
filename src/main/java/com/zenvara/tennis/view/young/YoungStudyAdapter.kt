/*
 * Shows at most the first three training entries as images from their shareImg field, using the
 * item_young_study layout. Taps are reported by position to the base adapter's itemClickListener,
 * and the caller looks up the entry.
 */
package com.zenvara.tennis.view.young

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvara.tennis.R
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class YoungStudyAdapter(mContext: Context) :
    BaseRecycleAdapter<TrainingEntity, YoungStudyAdapter.YoungTrainingHolder>(mContext) {

    override fun getItemCount(): Int {
        // Caps the count at three: five entries show three, two show two, and null or empty shows
        // none.
        return if (mData.isNullOrEmpty()) 0 else if (mData.size > 3) 3 else mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoungTrainingHolder {
        return YoungTrainingHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_young_study, parent, false)
        )
    }

    override fun onBindViewHolder(holder: YoungTrainingHolder, position: Int) {
        holder.iv_young_training.setTeachingPlanImg(getItem(position).shareImg)
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time. The listener is optional, so a tap
            // with none set does nothing.
            itemClickListener?.onItemClick(position)
        }
    }

    inner class YoungTrainingHolder(itemView: View) : BaseHolder(itemView) {
        var iv_young_training: NetImageView = itemView.findViewById(R.id.iv_young_training)
    }
}
