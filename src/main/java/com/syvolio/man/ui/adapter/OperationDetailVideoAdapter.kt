/*
 * Lists OperationStudyVideoBean entries as numbered rows and tracks one selected row. Binding
 * writes each item's num and shows iv_video_block only when openState is 2. A tap stores the
 * position in selectPosition, calls the listener, then redraws every row so the selected state
 * moves to the tapped one.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.OperationStudyVideoBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**
 *
 * 运营训练视频详情适配器
 */
class OperationDetailVideoAdapter(mContext: Context) :
    BaseRecycleAdapter<OperationStudyVideoBean, OperationDetailVideoAdapter.OperationDetailVideoHolder>(mContext) {

    /**
     * Index of the selected row; it starts at 0, so the first row shows as selected before any
     * tap.
     */
    var selectPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationDetailVideoHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_operation_study_video, parent, false)
        return OperationDetailVideoHolder(view)
    }

    override fun onBindViewHolder(holder: OperationDetailVideoHolder, position: Int) {
        holder.tvVideoNum.text = getItem(position).num.toString()


        holder.ivVideoBlock.visibility =
            if (getItem(position).openState == 2) View.VISIBLE else View.GONE


        // The tap handler is attached only if a listener exists when the row is bound, so a
        // listener set later affects only rows bound after that.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener {
                selectPosition = position
                itemClickListener.onItemClick(position)
                // A full refresh makes both the old and the new selected rows rebind; for example,
                // tapping row 3 while row 0 is selected clears row 0 and marks row 3.
                notifyDataSetChanged()
            }


        // Sets the selected state on the row's root layout, which drawables with a selected state
        // can react to.
        holder.clParent.isSelected = selectPosition == position


    }

    inner class OperationDetailVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvVideoNum: TextView = itemView.findViewById(R.id.tv_video_num)
        val ivVideoBlock: ImageView = itemView.findViewById(R.id.iv_video_block)
        val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)
    }
}
