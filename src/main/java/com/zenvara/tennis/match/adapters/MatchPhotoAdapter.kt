/*
 * Shows match photos as rounded images with a delete icon registered for child clicks. The icon
 * shows only when the caller has set isOrganizer to 1 and isMatchHome is true. Both values are
 * read in convert, so they must be set before rows are bound.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchPhotoRows
import com.zenvara.tennis.coach.util.GlideUtils

class MatchPhotoAdapter(mData: MutableList<MatchPhotoRows>) :
    BaseQuickAdapter<MatchPhotoRows, BaseViewHolder>(R.layout.item_match_photo, mData) {

    var isOrganizer = 0
    var isMatchHome = true
    init {
        addChildClickViewIds(R.id.iv_del)
    }

    override fun convert(holder: BaseViewHolder, item: MatchPhotoRows) {
        GlideUtils.setImgCricle2(
            item.photo,
            holder.getView(R.id.iv_itemImg),
            4
        )
        holder.setGone(R.id.iv_del,  if (isOrganizer == 1&&isMatchHome) false else true)

    }
}
