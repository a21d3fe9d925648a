/*
 * Binds each DynamicActionBean to a row that shows its icon resource and label, and reports row
 * clicks by position to the inherited itemClickListener.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class DynamicActionAdapter(mContext: Context) : BaseRecycleAdapter<DynamicActionBean, DynamicActionAdapter.ImgHolder>(mContext) {

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        holder.iv_action.setImageResource(getItem(position).actionRes)
        holder.tv_action.text=getItem(position).action
        holder.itemView.setOnClickListener {
            // The listener receives the position captured when the row was bound.
            itemClickListener?.onItemClick(position)
        }
        // Only the last row hides the divider: with three actions, rows 0 and 1 show it and row 2
        // hides it.
        holder.view.visibility = if (position == itemCount-1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        val root: View = LayoutInflater.from(mContext)
                .inflate(R.layout.item_dynamic_action_dialog, parent, false)
        return ImgHolder(root)
    }


    inner class ImgHolder(itemView: View) : BaseHolder(itemView) {
        val iv_action: ImageView =itemView.findViewById(R.id.iv_action)
        val tv_action: TextView = itemView.findViewById(R.id.tv_action)
        val view: View =itemView.findViewById(R.id.view)

    }

}
