/*
 * Renders a venue's study products as cards showing a type label, name, price per person per
 * duration and an action button, and opens a booking screen on tap. The venuesId held by the
 * adapter goes into every launch bundle together with the tapped product's fields. playType and
 * hours together choose which screen opens. Each bind runs inside a try/catch that only prints the
 * stack trace, so a failing row can stay partly bound rather than crash the list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.LearnBallGroupWorkActivity
import com.zenvara.tennis.coach.activity.PinBanKnaBanOneHourActivity
import com.zenvara.tennis.coach.activity.PinBanTableNewActivity
import com.zenvara.tennis.coach.bean.VenuesStudyTagVos
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.StartActivityUtil

class VenueLeanAdapter(val mContext: Context,val items : List<VenuesStudyTagVos>,var venuesId : String) : RecyclerView.Adapter<VenueLeanAdapter.Item>(){
    /**
     * Scaling runs once per created holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Item(LayoutInflater.from(parent.context).inflate(R.layout.item_venue_learn,null)).apply {
        ESViewUtil.scaleContentView(llBg)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            // The item view is inflated without a parent, so give it wrap-content params here
            val lp = ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            holder.llBg.setLayoutParams(lp)

            // Only the first card shows the left spacer and only the last shows the right one.
            // With a single item, position 0 wins, so only the left spacer shows.
            if (position == 0){
                holder.viewLeft.visibility = View.VISIBLE
                holder.viewRight.visibility = View.GONE
            }else if (position == items.size - 1){
                holder.viewLeft.visibility = View.GONE
                holder.viewRight.visibility = View.VISIBLE
            }else{
                holder.viewLeft.visibility = View.GONE
                holder.viewRight.visibility = View.GONE
            }
            val vo = items[position]
            // productType 3 maps to 体验课 and 2 to 进阶课. Any other value, including 1, falls back to
            // 基础课.
            holder.tvType.text = if (vo.productType == 3) "体验课" else if (vo.productType == 2) "进阶课" else "基础课"
            holder.tvName.text = vo.name
            holder.tvYuan.text = "" + Html.fromHtml("&yen")
            holder.tvMinate.text = "/人/" + vo.minutes + "分钟"
            holder.tvPrice.text =  NumberUtil.subZeroAndDot(vo.price)
            // playType 1 gives 立即拼班 and every other value gives 邀人组班. The click handler below uses
            // the same test to pick the screen.
            holder.tvGo.text =
                if (vo.playType == 1) "立即拼班" else "邀人组班"
            // Trial courses (productType 3) get the green button and all others get the blue one.
            holder.tvGo.setBackgroundResource(
                if (vo.productType == 3) R.drawable.bg_green_buttom_radius else R.drawable.bg_blue_buttom_radius
            )

            // The listener captures this position's vo and is replaced on rebind, so a recycled
            // card launches with the current product.
            holder.llBg.setOnClickListener{
                val bundle = Bundle()
                bundle.putString("venuesId",venuesId)
                bundle.putString("venuesProductId",vo.productVenuesId)
                bundle.putInt("playType",vo.playType)
                bundle.putString("name",vo.name)
                // hours is passed as a string, so 2 becomes "2".
                bundle.putString("hour",vo.hours.toString())

                // With playType 1, hours 1 opens the one-hour screen and hours 2 opens
                // PinBanTableNewActivity. Any other hours value opens nothing. Any other playType
                // opens LearnBallGroupWorkActivity whatever hours is.
                if (vo.playType == 1) {
                    if (vo.hours == 1) {
                        StartActivityUtil.toNextActivity(
                            mContext,
                            PinBanKnaBanOneHourActivity::class.java,
                            bundle
                        )
                    } else if (vo.hours == 2) {
                        StartActivityUtil.toNextActivity(
                            mContext,
                            PinBanTableNewActivity::class.java,
                            bundle
                        )
                    }

                }else {
                    StartActivityUtil.toNextActivity(mContext,LearnBallGroupWorkActivity::class.java,bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lookups run when the holder is created, outside the bind's try/catch.
     */
    class Item(val view : View) :  RecyclerView.ViewHolder(view){
        var llBg  =  view.findViewById(R.id.llBg) as LinearLayout
        var tvType  =  view.findViewById(R.id.tvType) as TextView
        var tvName  =  view.findViewById(R.id.tvName) as TextView
        var tvYuan  =  view.findViewById(R.id.tvYuan) as TextView
        var tvPrice  =  view.findViewById(R.id.tvPrice) as TextView
        var tvMinate  =  view.findViewById(R.id.tvMinate) as TextView
        var tvGo  =  view.findViewById(R.id.tvGo) as TextView
        var viewLeft  =  view.findViewById(R.id.viewLeft) as View
        var viewRight  =  view.findViewById(R.id.viewRight) as View
    }

}
