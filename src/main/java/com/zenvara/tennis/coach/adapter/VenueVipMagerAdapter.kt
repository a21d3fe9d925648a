/*
 * Lists VIP membership applications for a venue, showing submit time, review state, card type with
 * its icon, and the applicant's real name, username and remark. onCreateViewHolder inflates and
 * scales each row, Item caches its views, and onBindViewHolder sizes the image box and card label
 * from TennisApplication.width before filling text from items by position. Rows in review state 1
 * expose two buttons whose taps reach the KotAdapterItemListener as action 1 for tvLeft or 2 for
 * tvRight, together with the row position; the caller decides what each action does.
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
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
import com.zenvara.tennis.coach.bean.VenueVipMaggerBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

/**
 * 场馆vip管理
 */
class VenueVipMagerAdapter(val mContext: Context
                           , val items: List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean>,
                           val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueVipMagerAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {

        // Inflating against parent without attaching gives the row the parent's layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_vip_mager, parent, false)
        val vWrapper = view.findViewById<ViewGroup>(R.id.llBg)
        // Scaling happens once per created row, not on every bind.
        ESViewUtil.scaleContentView(vWrapper)
        return Item(view)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            //设置图片高度
            var layoutParams = holder.rlImg.layoutParams
            // Integer math: with width 1080 the image box is 270 wide and 270*2/3 = 180 tall.
            layoutParams.width = TennisApplication.width / 4
            layoutParams.height = TennisApplication.width / 4 * 2 / 3
            holder.rlImg.layoutParams = layoutParams
            //设置卡类型高度
            layoutParams = holder.tvCardType.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The card label is four fifths of the image height, 180*4/5 = 144 for width 1080,
            // while its width wraps the text.
            layoutParams.height = TennisApplication.width / 4 * 2 / 3 * 4 / 5
            holder.tvCardType.layoutParams = layoutParams

            val item = items[position]
            //提交时间
            holder.tvItemTime.text = "提交时间: " + item.addTime
            //1待审核 2审核通过 3审核不通过
            when(item.state){
                1->{
                    holder.tvState.text="待审核"
                    holder.rlButtom.visibility=View.VISIBLE
                    holder.tvLeft.visibility=View.VISIBLE
                    holder.tvRight.visibility=View.VISIBLE
                }
                2->{
                    holder.tvState.text="审核通过"
                    holder.rlButtom.visibility=View.GONE
                }
                3->{
                    holder.tvState.text="审核不通过"
                    holder.rlButtom.visibility=View.GONE
                }
            }
            //卡类型
            holder.tvCardType.text = if (item.cardType == 1) "会员卡" else "记账卡"
            // cardType 1 picks the first label and ic_venue_mager_yin; every other value,
            // including 0, gets the second label and ic_venue_mager_jin.
            holder.ivIcon.setImageResource(if (item.cardType == 1) R.drawable.ic_venue_mager_yin else R.drawable.ic_venue_mager_jin)
            //名称
            holder.tvName.text=item.realname
            holder.tvType.text=item.username
            holder.tvTime.text=item.remark
            // Listeners are replaced on every bind, and the position passed is the one this row
            // had when bound.
            holder.tvLeft.setOnClickListener {
                listener?.onItemClick(1,position)
            }
            holder.tvRight.setOnClickListener {
                listener?.onItemClick(2,position)
            }

        } catch (e: Exception) {
            // Failures are only printed, and the row keeps any fields set before the error.
            e.printStackTrace()
        }

    }

    /**
     * Casts each found view to its concrete type once per holder, so a layout whose ids or view
     * types differ fails when the holder is created rather than at bind time.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        // header
        var llBg: LinearLayout = view.findViewById<View>(R.id.llBg) as LinearLayout
        var tvItemTime: TextView = view.findViewById<View>(R.id.tvItemTime) as TextView
        var tvState: TextView = view.findViewById<View>(R.id.tvState) as TextView
        var rlButtom: RelativeLayout = view.findViewById<View>(R.id.rlButtom) as RelativeLayout
        var tvRight: TextView = view.findViewById<View>(R.id.tvRight) as TextView
        var tvLeft: TextView = view.findViewById<View>(R.id.tvLeft) as TextView
        // content
        var rlImg: RelativeLayout = view.findViewById<View>(R.id.rlImg) as RelativeLayout
        var ivIcon: ImageView = view.findViewById<View>(R.id.ivIcon) as ImageView
        var tvName: TextView = view.findViewById<View>(R.id.tvName) as TextView
        var tvType: TextView = view.findViewById<View>(R.id.tvType) as TextView
        var tvTime: TextView = view.findViewById<View>(R.id.tvTime) as TextView
        var tvCardType: TextView = view.findViewById<View>(R.id.tvCardType) as TextView


    }
}
