/*
 * Binds each InfoRow into item_info_list. The row's addTime goes to tv_date, and the title and
 * content of its messageNotifySearchVo go to tv_title and tv_desc.
 */
package com.syvolio.man.newui.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.InfoRow

class InfoAdapter(mData: MutableList<InfoRow>) :
    BaseQuickAdapter<InfoRow, BaseViewHolder>(R.layout.item_info_list, mData) {

    override fun convert(holder: BaseViewHolder, item: InfoRow) {
        holder.setText(R.id.tv_date, item.addTime)
        holder.setText(R.id.tv_title, item.messageNotifySearchVo.title)
        holder.setText(R.id.tv_desc, item.messageNotifySearchVo.content)
    }

}
