/*
 * Shows plain strings as tag rows inflated from item_advice_tag, with each row's text taken from
 * the item at its position and an optional click callback.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class FeatureTagAdapter(mContext: Context) : BaseRecycleAdapter<String, FeatureTagAdapter.TagHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        return TagHolder(LayoutInflater.from(mContext).inflate(R.layout.item_advice_tag, parent, false))
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {

        if (null != itemClickListener)
            // Set only when itemClickListener exists, and reports the position captured at bind
            // time.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(position)
            }

        holder.tv_tag.text = getItem(position)
    }

    inner class TagHolder(itemView: View) : BaseHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only sets the text.
         */
        val tv_tag = itemView.findViewById<TextView>(R.id.tv_tag)
    }
}
