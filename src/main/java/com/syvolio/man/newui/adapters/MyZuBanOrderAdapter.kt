/*
 * Binds ClassOrderRow entries into item_zuban_order: a venue image, the first member's photo, a
 * nested horizontal list of the other members, course figures, and a state section driven by
 * state, with a countdown only for state 4. The adapter-wide fields name and deco are shared by
 * every row. Child clicks on tv_pay, ll_header, rv_item_zuban_header and tv_complete go to the
 * hosting screen through the adapter's listener.
 */
package com.syvolio.man.newui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.ZubanHeadAdapter
import com.zenvara.tennis.coach.dialog.BanzuPersonListDialog
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.divider.ZubanDecoration
import com.syvolio.man.bean.ClassOrderRow
import com.syvolio.man.newui.views.CountDownView

class MyZuBanOrderAdapter(mData: MutableList<ClassOrderRow>) :
    BaseQuickAdapter<ClassOrderRow, BaseViewHolder>(R.layout.item_zuban_order, mData) {
    var name: String = ""
        /**
         * The generated setter is renamed for the JVM so it does not clash with the explicit
         * setName(String) below.
         */
        @JvmName("nameValue") set

    fun setName(name: String) {
        this.name = name
    }
    /**
     * One decoration instance is reused across the nested lists of all rows.
     */
    val deco = ZubanDecoration()
    init {
        addChildClickViewIds(R.id.tv_pay)
        addChildClickViewIds(R.id.ll_header)
        addChildClickViewIds(R.id.rv_item_zuban_header)
        addChildClickViewIds(R.id.tv_complete)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ClassOrderRow) {
        // Marking the holder non-recyclable keeps this row's views, including its CountDownView
        // and nested adapter, from being reused for another item.
        holder.setIsRecyclable(false)
        val mRv = holder.getView<RecyclerView>(R.id.rv_item_zuban_header)
        val iv_wechat = holder.getView<ImageView>(R.id.iv_wechat)
        val ivVenue = holder.getView<ImageView>(R.id.iv_img1)
        val countDownView = holder.getView<CountDownView>(R.id.countDownView)
        // A null or empty introduction falls back to the local icon_my_banzu image. Otherwise the
        // introduction is loaded as an image URL.
        if(item.productVenuesSearchVo.introduction.isNullOrEmpty()){
            Glide.with(context).load(R.mipmap.icon_my_banzu).into(ivVenue)
        }else{
            GlideUtils.setImgCricle2(context,item.productVenuesSearchVo.introduction,ivVenue,4)
        }

        if(item.userSimpVos.isNotEmpty()){
            val url = item.userSimpVos[0].photo
            GlideUtils.setImgCricle(context, url,
                iv_wechat, GlideRoundTransform(context, 1020))
        }
        val adapter = ZubanHeadAdapter(ArrayList())
        mRv.layoutManager = LinearLayoutManager(mRv.context, LinearLayoutManager.HORIZONTAL, false)
        mRv.adapter = adapter
        // The first member already appears in iv_wechat, so the nested list takes all members and
        // drops index 0. With 3 members it shows members 1 and 2, and with 0 or 1 members it stays
        // empty.
        if(item.userSimpVos.size > 1){
            adapter.data.addAll(item.userSimpVos)
            adapter.data.removeAt(0)
        }else{
            adapter.data.clear()
        }

        adapter.notifyDataSetChanged()
        // Tapping any member head builds a BanzuPersonListDialog with the full userSimpVos list,
        // including the first member.
        adapter.setOnItemClickListener { adapter, view, position ->
            BanzuPersonListDialog(mRv.context).setData(item.userSimpVos)
        }
        // Removing the decoration before adding it keeps the shared instance from being attached
        // twice when the same RecyclerView is bound again.
        mRv.removeItemDecoration(deco)
        mRv.addItemDecoration(deco)

        holder.setText(R.id.tv_zubanName,item.productVenuesSearchVo.name)
        holder.setText(R.id.tv_typeCi,item.productVenuesSearchVo.min.toString() + "次课")
        holder.setText(R.id.tv_typeBan,item.productVenuesSearchVo.persons.toString() + "人班")
        holder.setText(R.id.tv_price,item.productVenuesSearchVo.price.toString())

            holder.setText(R.id.tv_remain,"最多招募" + item.productVenuesSearchVo.persons + "人\n已经报名" + item.userSimpVos.size + "人")
        // The countdown views and tv_complete start hidden, and only the state 4 branch reveals
        // them.
        holder.setGone(R.id.tv_countDown,true)
        holder.setGone(R.id.countDownView,true)
        holder.setGone(R.id.tv_complete,true)
        if(item.state == 4){
            holder.setText(R.id.tv_pay,"分享")
            holder.setGone(R.id.tv_pay,false)
            holder.setText(R.id.tv_state,"待成班")
            holder.setTextColor(R.id.tv_pay, Color.parseColor("#ff7600"))
            holder.setBackgroundResource(R.id.tv_pay,R.drawable.shape_bg_line_ff7600)
            countDownView.startTime(item.leftSeconds)
            holder.setGone(R.id.tv_countDown,false)
            holder.setGone(R.id.countDownView,false)
            holder.setGone(R.id.tv_complete,false)
        }else if(item.state == 5){
            holder.setGone(R.id.tv_pay,true)
            holder.setText(R.id.tv_state,"已成班")
            holder.setVisible(R.id.tv_countDown,false)
            holder.setVisible(R.id.countDownView,false)
        }else{
            holder.setGone(R.id.tv_pay,true)
            holder.setText(R.id.tv_state,"未成功")
            holder.setVisible(R.id.tv_countDown,false)
            holder.setVisible(R.id.countDownView,false)
        }
        // Every row shows the same name, set through setName.
        holder.setText(R.id.tv_veneueName,name)
    }

}
