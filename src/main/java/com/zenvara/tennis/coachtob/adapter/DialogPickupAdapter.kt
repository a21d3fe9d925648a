/*
 * Lists PickUpBgBean choices in item_dialog_pickup_img rows. Glide loads item.img into the image
 * view, the title shows item.name, and the check mark appears only while isChecked is true.
 */
package com.zenvara.tennis.coachtob.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.PickUpBgBean

class DialogPickupAdapter(mData:MutableList<PickUpBgBean>) : BaseQuickAdapter<PickUpBgBean, BaseViewHolder>(R.layout.item_dialog_pickup_img,mData){
    override fun convert(holder: BaseViewHolder, item: PickUpBgBean) {
        val image = holder.getView<ImageView>(2131362878)
        Glide.with(context).load(item.img).into(image)
        // setVisible hides the mark without removing its space, so checked and unchecked rows keep
        // the same size.
        holder.setVisible(R.id.iv_checked, item.isChecked)
        holder.setText(R.id.title,item.name)
    }

}
