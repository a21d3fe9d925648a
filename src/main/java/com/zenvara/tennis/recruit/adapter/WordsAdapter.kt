package com.zenvara.tennis.recruit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

/**
 * The ready-made interview phrases of the chat screen; a tap sends the phrase. Setting list
 * replaces the phrases shown.
 */
class WordsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recruit_words) {

    var list: MutableList<String>
        get() = data
        set(value) = setList(value)

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_itemWords, item)
    }
}
