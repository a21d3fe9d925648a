/*
 * Shows at most the first four training entries as images from their iverticalImg field, using the
 * item_young_training layout. Taps are reported by position to the base adapter's
 * itemClickListener, so the caller looks up the entry.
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

class YoungTrainingAdapter(mContext: Context) :
    BaseRecycleAdapter<TrainingEntity, YoungTrainingAdapter.YoungTrainingHolder>(mContext) {

    override fun getItemCount(): Int {
        // Caps the count at four: six entries show four, three show three, and null or empty shows
        // none.
        return if (mData.isNullOrEmpty()) 0 else if (mData.size > 4) 4 else mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoungTrainingHolder {
        return YoungTrainingHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_young_training, parent, false)
        )
    }

    override fun onBindViewHolder(holder: YoungTrainingHolder, position: Int) {
        // The position is captured at bind time. If no listener is set, the tap does nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
        // The image is taken from the entry's vertical image field, unlike the three-item adapter,
        // which uses shareImg.
        holder.iv_young_training.setTeachingPlanImg(getItem(position).iverticalImg)
    }

    inner class YoungTrainingHolder(itemView: View) : BaseHolder(itemView) {
        var iv_young_training: NetImageView = itemView.findViewById(R.id.iv_young_training)
    }
}
