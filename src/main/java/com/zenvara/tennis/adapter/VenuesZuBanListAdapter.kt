/*
 * Fills each group-class card from one listing row: the first signed-up user's photo goes in the
 * large circular head, the venue image beside it, the other users in a nested horizontal strip,
 * and the remaining fields as text. One decoration object is shared by every card's inner list.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ZuBanListRow
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.divider.ZubanDecoration
import com.syvolio.man.utils.VerifyUtils

class VenuesZuBanListAdapter(mData: MutableList<ZuBanListRow>) : BaseQuickAdapter<ZuBanListRow, BaseViewHolder>(R.layout.item_join_zuban, mData) {
    val deco: ZubanDecoration = ZubanDecoration()
    override fun convert(holder: BaseViewHolder, item: ZuBanListRow) {
        val recy: RecyclerView= holder.getView(R.id.recy)
        val headIv: ImageView= holder.getView(R.id.iv_head)
        val iv:ImageView= holder.getView(R.id.iv_img1)
        GlideUtils.setImgCricle(context,item.userSimpVos.get(0).photo,headIv,GlideRoundTransform(context,1020))
        GlideUtils.setImgCricle2(context,item.productVenuesSearchVo.introduction,iv,4)

        // A fresh, empty adapter is made on every bind, so a recycled card never shows the
        // previous row's heads.
        val headAdapter=ZubanHeadAdapter(mutableListOf())
        recy.setLayoutManager(LinearLayoutManager(recy.context, RecyclerView.HORIZONTAL, false))
        recy.adapter=headAdapter
        // A recycled card's inner list may still hold the shared decoration, so removing it first
        // keeps it attached once instead of doubling the spacing.
        recy.removeItemDecoration(deco)
        recy.addItemDecoration(deco)

        // The first user is shown in the large head image; the others go in the row
        if (item.userSimpVos.size>1){
            // With users A, B and C the strip takes all three and then drops A, showing B and C.
            headAdapter.data.addAll(item.userSimpVos)
            headAdapter.data.removeAt(0)
        }else{
            headAdapter.data.clear()
        }
        headAdapter.notifyDataSetChanged()
        holder.setText(R.id.tv_name,item.productVenuesSearchVo.name)
        holder.setText(R.id.tv_typeCi,item.productVenuesSearchVo.min.toString()+"次课")
        holder.setText(R.id.tv_typeBan,item.productVenuesSearchVo.persons.toString()+"人班")
        holder.setText(R.id.tv_price,VerifyUtils.isIntNum(item.productVenuesSearchVo.price))
        // The signed-up count includes the user shown in the large head image.
        holder.setText(R.id.tv_msg,"最多招募${item.productVenuesSearchVo.persons}人\n已经报名${item.userSimpVos.size}人")
    }
}
