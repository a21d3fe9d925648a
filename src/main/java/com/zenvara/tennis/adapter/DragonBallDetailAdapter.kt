/*
 * Binds venue class entries to selectable rows showing address, description and price, with a
 * quantity stepper on selected rows. Selection comes from each item's checked field, where 1 means
 * selected. Quantity changes from the stepper go out through NumChangeListener together with the
 * item's position. The first and last rows get top- and bottom-rounded backgrounds.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo
import com.syvolio.man.widget.tabview.AddSubtytiactionView

class DragonBallDetailAdapter(mData: MutableList<ChildrenClassVenuesViewVo>) : BaseQuickAdapter<ChildrenClassVenuesViewVo, BaseViewHolder>(R.layout.item_dragon_ball_detail, mData) {
    /**
     * When false, even checked rows keep the quantity stepper hidden.
     */
    var isShop = false
    private var numChange: NumChangeListener? = null
    fun setNumChangeListener(numChange: NumChangeListener) {
        this.numChange = numChange
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassVenuesViewVo) {

        var iv_selectImg = holder.getView<ImageView>(R.id.iv_selectImg)
        val AddSubtytiactionView = holder.getView<AddSubtytiactionView>(R.id.AddSubtytiactionView)

        holder.setText(R.id.tv_itemTop, item.address)
        holder.setText(R.id.tv_itemDesc, item.desc)
        holder.setText(R.id.tv_itemPrice, "¥" + item.price)

        iv_selectImg.isSelected = item.checked == 1
        // A new listener is set on each bind so a recycled stepper reports the item it currently
        // shows; nothing is sent if no NumChangeListener was registered.
        AddSubtytiactionView.setAddSubtractionListener {
            if (null != numChange) {
                numChange!!.doChangeNum(it, getItemPosition(item))
            }
        }
        if (item.checked == 1) {
            holder.setTextColor(R.id.tv_itemTop, Color.parseColor("#ff585858"))
            holder.setTextColor(R.id.tv_itemDesc, Color.parseColor("#ffa8a8a8"))
            holder.setTextColor(R.id.tv_itemPrice, Color.parseColor("#ffff7800"))
            holder.setVisible(R.id.AddSubtytiactionView, isShop)
            // Every bind of a checked row resets the stepper to 1, so a count is not kept across
            // rebinds.
            AddSubtytiactionView.setCurrentNum(1)
        } else {
            holder.setTextColor(R.id.tv_itemTop, Color.parseColor("#808080"))
            holder.setTextColor(R.id.tv_itemDesc, Color.parseColor("#A8A8A8"))
            holder.setTextColor(R.id.tv_itemPrice, Color.parseColor("#808080"))
            holder.setVisible(R.id.AddSubtytiactionView, false)
        }

        // The last-row check comes first, so a single-item list gets only the bottom-rounded
        // background.
        if (getItemPosition(item) == data.size - 1) {
            holder.setBackgroundResource(R.id.ll_itemRootView, R.drawable.shape_white_bottom_bg)
        } else if (getItemPosition(item) == 0) {
            holder.setBackgroundResource(R.id.ll_itemRootView, R.drawable.shape_white_top_bg)
        } else {
            // -0x1 is 0xFFFFFFFF, opaque white, used for the middle rows.
            holder.setBackgroundColor(R.id.ll_itemRootView, -0x1)
        }
    }

    interface NumChangeListener {
        fun doChangeNum(num: String, position: Int)
    }
}
