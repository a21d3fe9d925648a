/*
 * Binds ChildrenSearchRow entries into item_my_student_list, showing the photo, the nickname, an
 * optional flowerNum tag and a level badge whose visibility and selected state both come from
 * level.
 */
package com.syvolio.man.newui.adapters

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.ChildrenSearchRow

class MyStudentAdapter(mData: MutableList<ChildrenSearchRow>) :
    BaseQuickAdapter<ChildrenSearchRow, BaseViewHolder>(R.layout.item_my_student_list, mData) {

    override fun convert(holder: BaseViewHolder, item: ChildrenSearchRow) {
        GlideUtils.setImgCricle(context, item.photo,
            holder.getView(R.id.iv_item_mySudent_img), GlideRoundTransform(context, 1020))
        holder.setText(R.id.tv_name, item.nickname)
        // tv_flag shows flowerNum when it is non-empty and is cleared otherwise, so a reused
        // view does not keep the earlier row's text.
        if (!item.flowerNum.isNullOrEmpty()) {
            holder.setText(R.id.tv_flag, "NO." + item.flowerNum)
        } else {
            holder.setText(R.id.tv_flag, "")
        }
        // The badge is selected only at level 2 or 3 and is hidden at level 0 or below. So level 1
        // shows it unselected, and level 4 or more shows it visible but unselected.
        holder.getView<ImageView>(R.id.iv_item_mystudent_type).isSelected =
            (item.level == 2 || item.level == 3)
        holder.getView<ImageView>(R.id.iv_item_mystudent_type).visibility =
            if (item.level <= 0) View.GONE else View.VISIBLE
    }

}
