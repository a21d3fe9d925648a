/*
 * Shows the user's member cards as RecyclerView rows, one row per bean in list. onCreateViewHolder
 * inflates item_my_vip and scales its llBg container, and the Item holder looks up every child
 * view once. onBindViewHolder then fills a row: its size, venue texts, a card style chosen by
 * cardType, the group tag, the add button and up to three phone rows. Clicks go back through two
 * callbacks: listener.onItemClick gets the row and add-button taps, and kotListener.onClickBack
 * gets the edit-icon taps on phone rows.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.MyVipCardBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * 我的會員
 */
class MyVipAdapter(
    val mContext: Context,
    var list: List<MyVipCardBean.MemberUserCardSearchVosBean>,
    var listener: KotAdapterItemListener,
    var kotListener: KotListener
) : RecyclerView.Adapter<MyVipAdapter.Item>() {

    /**
     * Passes llBg to ESViewUtil.scaleContentView only when a holder is created, not on each
     * rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_vip, null);
        var llBg = view.findViewById<LinearLayout>(R.id.llBg)
        ESViewUtil.scaleContentView(llBg)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * If anything throws while binding, the exception is printed and the rest of this row's steps
     * are skipped.
     */
    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            var item = list[position]
            // Only the first row shows the line view.
            if (0 == position) {
                holder.line.visibility = View.VISIBLE
            } else {
                holder.line.visibility = View.GONE
            }
            var params = holder.llItem.layoutParams
            params.width = TennisApplication.width
            // The height keeps a 191:100 width-to-height ratio using integer division. A width of
            // 1080 gives 108000 / 191 = 565.
            params.height = params.width * 100 / 191

            holder.llItem.layoutParams = params
            GlideUtils.setImgCricle(mContext, item.logo, holder.ivImg)
            holder.tvVenueName.text = item.venuesName
            holder.tvVenueVipName.text = item.memberProductVenuesTitle
            // cardType 1 shows the end time under the label "有效期" in gray_a8. cardType 2 shows
            // cardPoint, formatted by NumberUtil.subZeroAndDot, under "充值记账点" in yellow_80.
            when (item.cardType) {
                1 -> {
                    holder.llItem.setBackgroundResource(R.drawable.ic_bg_my_vip_yinka)
                    holder.tvJi.text = "有效期"
                    holder.tvAmout.text = item.endTime
                    holder.tvJi.setTextColor(mContext.resources.getColor(R.color.gray_a8))
                    holder.tvAmout.setTextColor(
                        mContext.resources.getColor(R.color.gray_a8)
                    )
                }
                2 -> {
                    holder.llItem.setBackgroundResource(R.drawable.ic_bg_my_vip_jinka)
                    holder.tvJi.text = "充值记账点"
                    holder.tvAmout.text = NumberUtil.subZeroAndDot(item.cardPoint)
                    holder.tvJi.setTextColor(mContext.resources.getColor(R.color.yellow_80))
                    holder.tvAmout.setTextColor(
                        mContext.resources.getColor(R.color.yellow_80)
                    )
                }
            }
            // The tag is shown only when isGroup is 1.
            if (1 == item.isGroup) {
                holder.tvVenueVipTag.visibility = View.VISIBLE
            } else {
                holder.tvVenueVipTag.visibility = View.GONE
            }
            // This local copy of mobilesVos shadows the adapter's list inside this method, and the
            // click lambdas below read from it.
            var list = arrayListOf<MyVipCardBean.MemberUserCardSearchVosBean.MobilesVosBean>()
            list.addAll(item.mobilesVos)
            //小于3个号，并且是团卡，并且是管理员能增加号器
            if (3 != list.size && 1 == item.isGroup && 1 == item.isOwner) {
                holder.ivAdd.visibility = View.VISIBLE
            } else {
                holder.ivAdd.visibility = View.GONE
            }
            // These three parallel lists map phone index i to the i-th layout, text view and edit
            // icon, so the row holds at most three phones.
            var mLinearLayouts = arrayListOf<LinearLayout>()
            mLinearLayouts.add(holder.llPhone1)
            mLinearLayouts.add(holder.llPhone2)
            mLinearLayouts.add(holder.llPhone3)
            var mTextViews = arrayListOf<TextView>()
            mTextViews.add(holder.tvPhone1)
            mTextViews.add(holder.tvPhone2)
            mTextViews.add(holder.tvPhone3)
            var mImageViews = arrayListOf<ImageView>()
            mImageViews.add(holder.ivEdit1)
            mImageViews.add(holder.ivEdit2)
            mImageViews.add(holder.ivEdit3)
            // hide phone rows left over from a recycled holder
            for (layout in mLinearLayouts) {
                layout.visibility = View.GONE
            }
            var len = list.size
            // Slot i shows the i-th mobile. Its edit icon is shown only when isEdit is 0; any
            // other value hides it.
            for (i in 0 until len) {
                mLinearLayouts[i].visibility = View.VISIBLE
                mTextViews[i].text = list[i].mobile
                if (0 == list[i].isEdit) {
                    mImageViews[i].visibility = View.VISIBLE
                    // Setting a new listener on each bind replaces the one left by an earlier bind
                    // of this recycled holder. The click sends the mobile and memberUserCardId to
                    // kotListener.
                    mImageViews[i].setOnClickListener {
                        kotListener.onClickBack(
                            list[i].mobile,
                            list[i].memberUserCardId
                        )
                    }
                } else {
                    mImageViews[i].visibility = View.GONE
                }
            }
            //第一个电话不能删除
            mImageViews[0].visibility = View.GONE

            // A row tap reports action 0 and an add-button tap reports action 1. Both pass the
            // position captured when the row was bound.
            holder.view.setOnClickListener {
                listener.onItemClick(0, position)
            }
            holder.ivAdd.setOnClickListener {
                listener.onItemClick(1, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves every child view once in init, so binding only sets properties on stored
     * references.
     */
    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        lateinit var line: View
        lateinit var llItem: RelativeLayout
        lateinit var ivImg: ImageView
        lateinit var tvJi: TextView
        lateinit var tvAmout: TextView
        lateinit var tvVenueName: TextView
        lateinit var tvVenueVipName: TextView
        lateinit var tvVenueVipTag: TextView
        lateinit var ivAdd: ImageView
        lateinit var llPhone1: LinearLayout
        lateinit var llPhone2: LinearLayout
        lateinit var llPhone3: LinearLayout
        lateinit var tvPhone1: TextView
        lateinit var tvPhone2: TextView
        lateinit var tvPhone3: TextView
        lateinit var ivEdit1: ImageView
        lateinit var ivEdit2: ImageView
        lateinit var ivEdit3: ImageView

        init {
            // The line view id comes from com.zenvara.eshow.R, not from the app's own R.
            line = view.findViewById<View>(com.zenvara.eshow.R.id.line)
            llItem = view.findViewById<RelativeLayout>(R.id.llItem)
            ivImg = view.findViewById<ImageView>(R.id.ivImg)
            tvJi = view.findViewById<TextView>(R.id.tvJi)
            tvAmout = view.findViewById<TextView>(R.id.tvAmout)
            tvVenueName = view.findViewById<TextView>(R.id.tvVenueName)
            tvVenueVipName = view.findViewById<TextView>(R.id.tvVenueVipName)
            tvVenueVipTag = view.findViewById<TextView>(R.id.tvVenueVipTag)
            ivAdd = view.findViewById<ImageView>(R.id.ivAdd)
            llPhone1 = view.findViewById<LinearLayout>(R.id.llPhone1)
            llPhone2 = view.findViewById<LinearLayout>(R.id.llPhone2)
            llPhone3 = view.findViewById<LinearLayout>(R.id.llPhone3)
            tvPhone1 = view.findViewById<TextView>(R.id.tvPhone1)
            tvPhone2 = view.findViewById<TextView>(R.id.tvPhone2)
            tvPhone3 = view.findViewById<TextView>(R.id.tvPhone3)
            ivEdit1 = view.findViewById<ImageView>(R.id.ivEdit1)
            ivEdit2 = view.findViewById<ImageView>(R.id.ivEdit2)
            ivEdit3 = view.findViewById<ImageView>(R.id.ivEdit3)
        }
    }

}
