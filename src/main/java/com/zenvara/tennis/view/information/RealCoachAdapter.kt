/*
 * Binds each coach Row into item_real_coach: avatar, Chinese and English names, email, region,
 * address and a level badge. The badge is shown only for levels 1 to 3 and is marked selected for
 * levels 2 and 3. At level 0 the email, region and address are hidden.
 */
package com.zenvara.tennis.view.information

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.Row
import com.syvolio.man.widget.NetImageView

class RealCoachAdapter(mData: MutableList<Row>) : BaseQuickAdapter<Row, BaseViewHolder>(
    R.layout.item_real_coach, mData
) {
    /**
     * Every view's state is set on each call, because BaseQuickAdapter reuses holders across rows.
     */
    protected override fun convert(holder: BaseViewHolder, item: Row) {
        val ivImg =
            holder.getView<NetImageView>(R.id.iv_teacher_img)
        val tvName =
            holder.getView<TextView>(R.id.tv_teacher_name)
        val tvEnName =
            holder.getView<TextView>(R.id.tv_teacher_en_name)
        val tvEmail =
            holder.getView<TextView>(R.id.tv_teacher_Email)
        val tvRegion =
            holder.getView<TextView>(R.id.tv_teacher_region)
        val tvAddress =
            holder.getView<TextView>(R.id.tv_teacher_address)
        val ivLevel =
            holder.getView<ImageView>(R.id.iv_level)
        ivImg.setCirImage(item.iverticalImg)
        tvName.text = item.realname
        tvEnName.text = item.englishName
        tvEmail.text = item.email
        // The region text comes from the row's type field.
        tvRegion.text = item.type
        tvAddress.text = item.address
        val level: Int = item.level
        // The badge shows only for levels 1 to 3. For example, level 0 or 4 hides it.
        ivLevel.visibility = if (level >= 1 && level < 4) View.VISIBLE else View.GONE
        // Level 1 shows the badge unselected, and levels 2 and 3 show it selected.
        ivLevel.isSelected = item.level == 2 || item.level == 3
        // Level 0 hides email, region and address, and every other level shows them, so a reused
        // view never keeps the state its previous item left.
        if (level == 0) {
            tvEmail.visibility = View.GONE
            tvRegion.visibility = View.GONE
            tvAddress.visibility = View.GONE
        } else if (level == 1) {
            tvEmail.visibility = View.VISIBLE
            tvRegion.visibility = View.VISIBLE
            tvAddress.visibility = View.VISIBLE
        } else {
            tvEmail.visibility = View.VISIBLE
            tvRegion.visibility = View.VISIBLE
            tvAddress.visibility = View.VISIBLE
        }
    }
}
