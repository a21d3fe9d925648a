/*
 * Turns a fixed list of AppointmentSearchForFindVo records into item_find_ball rows for a
 * RecyclerView. onCreateViewHolder inflates and scales each row once, and the Item holder caches
 * that row's views. onBindViewHolder copies one record into those views and makes two choices: a
 * price or a full-state text, and whether to show a countdown. Tapping a row writes a shared flag
 * in BasMesage and opens JoinContractBallActivity with that record's id. Holders are reused, so
 * each bind sets visibility on both branches to keep a row from showing the state of an earlier
 * record.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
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
import com.zenvara.tennis.coach.activity.JoinContractBallActivity
import com.zenvara.tennis.coach.bean.AppointmentSearchForFindVo
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.widget.TimeTextView

/**
 * Holds the caller's list reference without copying, so changes to that list appear only after the
 * adapter is notified.
 */
class FindBallAdapter(val mContext: Context,val items:List<AppointmentSearchForFindVo>) : RecyclerView.Adapter<FindBallAdapter.Item>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_find_ball, parent, false)
        // Scaling runs here, once per inflated row, rather than on every bind, so a recycled
        // holder is not scaled again.
        ESViewUtil.scaleContentView(mView.findViewById(R.id.rlBg))
        return Item(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception, such as a countdownTimes that is not an integer, stops binding at that
        // point. Fields already set keep their values, and the click listener below is not
        // attached on that bind if the exception comes before it.
        try {
            val item = items[position]
            GlideUtils.setImg(mContext,item.venuesLogo,holder.ivImg)
            holder.tvTime.text = item.startDate+"  "+item.startTime
            holder.tvAddress.text = item.address
            holder.tvToalNum.text = item.maxNum.toString()
            holder.tvNeedNum.text = item.lastNum.toString()
            // A court value of 3 shows as "| 3".
            holder.tvTypeNumber.text = "| "+item.court
            holder.tvPriceDanwei.text = Html.fromHtml("&yen").toString()
            // Hidden first so that a recycled row loses the countdown label of an earlier record
            // if binding throws before the countdown check. tvDuwnTimes gets no such early reset.
            holder.tvTimeType.visibility = View.GONE
            if (item.state == 3) {//人满待发
                holder.tvPrice.text = "人满待发"
                holder.tvPriceDanwei.visibility = View.GONE
                holder.tvPricePeople.visibility = View.GONE
            } else {
                // The unit and per-person labels are shown again here because a holder last bound
                // to a state-3 record has them hidden.
                holder.tvPrice.text = NumberUtil.subZeroAndDot(item.price)
                holder.tvPriceDanwei.visibility = View.VISIBLE
                holder.tvPricePeople.visibility = View.VISIBLE
            }
            // The listener captures this bind's item, and each bind replaces the previous
            // listener, so a tap opens the record now shown. The shared
            // BasMesage.SUCCESS_JUP_INDEX is set to -2 before the activity starts.
            holder.rlBg.setOnClickListener {
                BasMesage.SUCCESS_JUP_INDEX = -2
                val intent = Intent(mContext,JoinContractBallActivity::class.java)
                intent.putExtra("AppointmentId",item.id)
                mContext.startActivity(intent)
            }

            // Only a positive count shows the timer: "120" shows it, while "0" or "-5" hide it. A
            // count beyond Int range throws here even though Long could hold it.
            if (Integer.parseInt(item.countdownTimes) > 0) {
                holder.tvTimeType.visibility = View.VISIBLE
                holder.tvDuwnTimes.visibility = View.VISIBLE
                holder.tvDuwnTimes.setTimes(java.lang.Long.parseLong(item.countdownTimes));
            } else {
                holder.tvDuwnTimes.visibility = View.GONE
                holder.tvTimeType.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * All views are looked up once when the holder is created, so binding only assigns values.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var rlBg: RelativeLayout
        lateinit var ivImg: ImageView
        lateinit var tvTime: TextView
        lateinit var llPrice: LinearLayout
        lateinit var tvPriceDanwei: TextView
        lateinit var tvPrice: TextView
        lateinit var tvPricePeople: TextView
        lateinit var tvTypeNumber: TextView
        lateinit var tvAddress: TextView
        lateinit var tvToalNum: TextView
        lateinit var tvNeedNum: TextView
        lateinit var tvTimeType: TextView
        lateinit var tvDuwnTimes: TimeTextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            ivImg = view.findViewById(R.id.ivImg)
            tvTime = view.findViewById(R.id.tvTime)
            llPrice = view.findViewById(R.id.llPrice)
            tvPriceDanwei = view.findViewById(R.id.tvPriceDanwei)
            tvPrice = view.findViewById(R.id.tvPrice)
            tvPricePeople = view.findViewById(R.id.tvPricePeople)
            tvTypeNumber = view.findViewById(R.id.tvTypeNumber)
            tvAddress = view.findViewById(R.id.tvAddress)
            tvToalNum = view.findViewById(R.id.tvToalNum)
            tvNeedNum = view.findViewById(R.id.tvNeedNum)
            tvTimeType = view.findViewById(R.id.tvTimeType)
            tvDuwnTimes = view.findViewById(R.id.tvDuwnTimes)
        }
    }

}
