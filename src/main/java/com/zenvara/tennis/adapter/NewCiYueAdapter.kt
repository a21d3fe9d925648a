/*
 * Binds each NewCiYueBean into item_new_ciyue: a title line, a desc/time line, and one of two
 * background-and-colour schemes chosen by buttonType.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.NewCiYueBean

/**
 * 按组件类型显示不同的样式
 */
class NewCiYueAdapter(mData: MutableList<NewCiYueBean>) :
    BaseQuickAdapter<NewCiYueBean, BaseViewHolder>(R.layout.item_new_ciyue, mData) {


    override fun convert(holder: BaseViewHolder, item: NewCiYueBean) {

        with(holder.getView<TextView>(R.id.tv_text)){
            // An empty content shows only the name; otherwise content comes first, so content "A"
            // and name "B" give "A | B".
            if (item.content.isEmpty()) {
                text = item.name
            } else {
                text = "${item.content} | ${item.name}"
            }

        }
        holder.setText(R.id.tv_text_bottom, "${item.desc} | ${item.time}分钟")

        // Only buttonType 1 gets the sp_ciyue_new_item_blue background and one shared colour on
        // both lines. Any other value, including 0, gets the default background and two different
        // text colours.
        if (item.buttonType == 1) {
            holder.setBackgroundResource(R.id.ll_text, R.drawable.sp_ciyue_new_item_blue)
            holder.setTextColor(R.id.tv_text, Color.parseColor("#39B7FF"))
            holder.setTextColor(R.id.tv_text_bottom, Color.parseColor("#39B7FF"))
        } else {
            holder.setBackgroundResource(R.id.ll_text, R.drawable.sp_ciyue_new_item)
            holder.setTextColor(R.id.tv_text, Color.parseColor("#585858"))
            holder.setTextColor(R.id.tv_text_bottom, Color.parseColor("#808080"))
        }
    }
}
