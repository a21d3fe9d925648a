/*
 * Fills item_find_learn rows in a RecyclerView from a fixed list of InviteClassSearchForFindVo
 * records. Each row is inflated and scaled once, and the Item holder caches its views.
 * onBindViewHolder writes a course label, address, lesson count, needed count, price and an
 * optional countdown into them. Tapping a row sets a shared flag in BasMesage and passes venue,
 * product, hours and invite order values in a Bundle to StartActivityUtil, which opens
 * LearnBallJoinActivity. A failed bind clears the row's listener, so the order of the steps
 * decides how much of a row gets filled.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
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
import com.zenvara.tennis.coach.activity.LearnBallJoinActivity
import com.zenvara.tennis.coach.bean.InviteClassSearchForFindVo
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.widget.TimeTextView

/**
 * Holds the caller's list without copying, so edits to it need a notify call before they appear.
 */
class FindLearnAdapter(val mContext: Context, val items: List<InviteClassSearchForFindVo>) :
    RecyclerView.Adapter<FindLearnAdapter.Item>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_find_learn, parent, false)
        // Runs once per new row view, so recycled holders are not scaled again.
        ESViewUtil.scaleContentView(mView.findViewById(R.id.rlBg))
        return Item(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception, such as a countdownTimes that is not an integer, stops binding at that
        // point. Fields already set keep their values, and the row's click listener is cleared.
        try {
            val item = items[position]

            GlideUtils.setImg(mContext, item.venuesLogo, holder.ivImg)
            // productType 1 and 2 each pick their own label, and every other value falls to the
            // third. For example, type 2 with name "A" gives the second label, then " | ", then
            // "A".
            holder.tvTime.setText(
                (if (item.productType == 1) {
                    "基础课"
                } else if (item.productType == 2) {
                    "进阶课"
                } else {
                    "体验课"
                }) + " | " + item.name
            )
            holder.tvAddress.text = item.address
            // A num of 8 shows as "*8节".
            holder.tvNum.text = "*" + item.num + "节"
            holder.tvNeedNum.text = item.needNum.toString()
            holder.tvPriceDanwei.text = Html.fromHtml("&yen").toString()
            holder.tvPrice.text = NumberUtil.subZeroAndDot(item.price)
            // Set on every bind with no condition, since this row has no state that hides the
            // price.
            holder.tvPriceDanwei.visibility = View.VISIBLE
            holder.tvPricePeople.visibility = View.VISIBLE
            // Only a positive count shows the timer, and "0" hides it. A value outside Int range
            // throws even if Long could hold it, and then the listener below is never set.
            if (Integer.parseInt(item.countdownTimes) > 0) {
                holder.tvTimeType.visibility = View.VISIBLE
                holder.tvDuwnTimes.visibility = View.VISIBLE
                holder.tvDuwnTimes.setTimes(java.lang.Long.parseLong(item.countdownTimes))
            } else {
                holder.tvDuwnTimes.visibility = View.GONE
                holder.tvTimeType.visibility = View.GONE
            }
            // Set after the countdown, so a record whose count fails to parse never gets a
            // listener. The listener captures this bind's item, so a recycled row opens the record
            // it now shows.
            holder.rlBg.setOnClickListener {
                BasMesage.SUCCESS_JUP_INDEX = -2
                val bundle = Bundle()
                bundle.putString("venuesId", item.venuesId)
                bundle.putString("venuesProductId", item.productVenuesId)
                // hours becomes a string by concatenation, so a value of 2 travels as "2".
                bundle.putString("hour", "" + item.hours)
                bundle.putString("inviteOrderId", item.inviteOrderId)
                StartActivityUtil.toNextActivity(
                    mContext,
                    LearnBallJoinActivity::class.java,
                    bundle
                )
            }

        } catch (ex: Exception) {
            // Without this, a reused holder would keep the listener from an earlier record and
            // open that record instead.
            holder.rlBg.setOnClickListener(null)
            ex.printStackTrace()
        }
    }


    /**
     * Views are found once at creation, so binding only assigns values.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var rlBg: RelativeLayout
        lateinit var ivImg: ImageView
        lateinit var tvTime: TextView
        lateinit var tvNum: TextView
        lateinit var llPrice: LinearLayout
        lateinit var tvPriceDanwei: TextView
        lateinit var tvPrice: TextView
        lateinit var tvPricePeople: TextView
        lateinit var tvAddress: TextView
        lateinit var tvNeedNum: TextView
        lateinit var tvTimeType: TextView
        lateinit var tvDuwnTimes: TimeTextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            ivImg = view.findViewById(R.id.ivImg)
            tvTime = view.findViewById(R.id.tvTime)
            tvNum = view.findViewById(R.id.tvNum)
            llPrice = view.findViewById(R.id.llPrice)
            tvPriceDanwei = view.findViewById(R.id.tvPriceDanwei)
            tvPrice = view.findViewById(R.id.tvPrice)
            tvPricePeople = view.findViewById(R.id.tvPricePeople)
            tvAddress = view.findViewById(R.id.tvAddress)
            tvNeedNum = view.findViewById(R.id.tvNeedNum)
            tvTimeType = view.findViewById(R.id.tvTimeType)
            tvDuwnTimes = view.findViewById(R.id.tvDuwnTimes)

        }
    }

}
