/*
 * Binds ChildrenSearchRow entries into item_qingmiao_student_list, like MyStudentAdapter. It adds
 * a city short name and a source label from qingmiaoType, and it uses age as the tv_flag fallback.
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

class QingmiaoStudentAdapter(mData: MutableList<ChildrenSearchRow>) :
    BaseQuickAdapter<ChildrenSearchRow, BaseViewHolder>(R.layout.item_qingmiao_student_list,
        mData) {

    override fun convert(holder: BaseViewHolder, item: ChildrenSearchRow) {
        GlideUtils.setImgCricle(context, item.photo,
            holder.getView(R.id.iv_item_mySudent_img), GlideRoundTransform(context, 1020))
        holder.setText(R.id.tv_name, item.nickname)
        // tv_flag shows age when flowerNum is null or empty, and otherwise shows flowerNum with
        // the NO. prefix. Both branches write the view, so a reused view never keeps an older
        // value.
        if (item.flowerNum.isNullOrEmpty()) {
            holder.setText(R.id.tv_flag, item.age.toString())
        } else {
            holder.setText(R.id.tv_flag, "NO." + item.flowerNum)
        }
        holder.setText(R.id.tv_site,item.citySimpleVo.shortName)
        // Only qingmiaoType 2 and 1 have labels. Any other value clears tv_from.
        if(item.qingmiaoType == 2){
            holder.setText(R.id.tv_from,"建档学员")
        }else if(item.qingmiaoType == 1){
            holder.setText(R.id.tv_from,"青苗学员")
        }else{
            holder.setText(R.id.tv_from,"")
        }
        // The badge is selected at levels 2 and 3 and hidden at level 0 or below.
        holder.getView<ImageView>(R.id.iv_item_mystudent_type).isSelected =
            (item.level == 2 || item.level == 3)
        holder.getView<ImageView>(R.id.iv_item_mystudent_type).visibility =
            if (item.level <= 0) View.GONE else View.VISIBLE
    }

}
