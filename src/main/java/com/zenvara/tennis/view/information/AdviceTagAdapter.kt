/*
 * Shows advice tags as small text items labelled with each tag's title. Tapping one opens
 * AdviceTagDetailActivity with the tag's id under "tagID". AdviceAdapter nests this adapter inside
 * each advice row, and AdviceTagDetailActivity reads the same key in initData.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AdviceTagBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class AdviceTagAdapter : BaseRecycleAdapter<AdviceTagBean, AdviceTagAdapter.TagHolder> {
    constructor(mContext: Context) : super(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceTagAdapter.TagHolder {
        return TagHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_advice_tag, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {

        // The key "tagID" must match the one AdviceTagDetailActivity.initData reads, or that
        // screen gets no id. The activity is started from the adapter's mContext.
        holder.itemView.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("tagID", getItem(position).id)
            mContext.startActivity(
                Intent(
                    mContext,
                    AdviceTagDetailActivity::class.java
                ).putExtras(bundle)
            )
        })

        holder.tv_tag.text = getItem(position).title
    }

    inner class TagHolder(itemView: View) : BaseHolder(itemView) {
        val tv_tag: TextView = itemView.findViewById(R.id.tv_tag)
    }

}
