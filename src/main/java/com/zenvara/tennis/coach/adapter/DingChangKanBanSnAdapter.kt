/*
 * Binds a list of SkuVosBean entries into a RecyclerView, one price TextView per row from
 * item_dingchang_sn, and forwards taps on that TextView to an optional OnItemClickListener. The
 * from flag and the dataTime passed through the secondary constructors decide, in
 * onBindViewHolder, whether each row shows a ¥ price, is enabled and is selected.
 * setOnItemClickListener may be called at any time, because the listener is only read when a tap
 * happens.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.listener.OnItemClickListener
import com.zenvara.tennis.util.tool.NumberUtil

class DingChangKanBanSnAdapter(
    val context: Context,
    val list: List<TVBBSkuBean.SkulistvosBean.SkuVosBean>,
    var from: Boolean
) : RecyclerView.Adapter<DingChangKanBanSnAdapter.Item>() {
    /**
     * Null until setOnItemClickListener is called; taps made before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener<TVBBSkuBean.SkulistvosBean.SkuVosBean>? =
        null
    /**
     * Empty unless a secondary constructor supplies it; when non-empty, its leading hour decides
     * which empty-id rows stay enabled.
     */
    private var dataTime: String = ""
    private var isZiZhu = false
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<TVBBSkuBean.SkulistvosBean.SkuVosBean>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Delegates from to the primary constructor, then stores dataTime.
     */
    constructor(
        context: Context,
        list: List<TVBBSkuBean.SkulistvosBean.SkuVosBean>,
        dataTime: String,
        from: Boolean
    ) : this(context, list, from) {
        this.dataTime = dataTime
    }

    /**
     * Chains through the four-argument constructor, so dataTime is already set there before this
     * body stores it again along with isZiZhu.
     */
    constructor(
        context: Context,
        list: List<TVBBSkuBean.SkulistvosBean.SkuVosBean>,
        dataTime: String,
        isZiZhu: Boolean,
        from: Boolean
    ) : this(context, list, dataTime, from) {
        this.dataTime = dataTime
        this.isZiZhu = isZiZhu
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_dingchang_sn, parent, false)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every branch sets enabled explicitly because a recycled holder keeps the state of its
     * previous row; empty-id rows are gated by dataTime, while non-empty-id rows depend only on
     * from.
     */
    override fun onBindViewHolder(holder: Item, position: Int) {
        val bean: TVBBSkuBean.SkulistvosBean.SkuVosBean = list[position]
        if (bean.id.isEmpty()) {
            if (!ESStrUtil.isEmpty(dataTime)) {
                // Only slots starting after the hour of dataTime are bookable
                val timeStr: String = bean.startTime
                // Only the text before the first colon is used, and toInt throws
                // NumberFormatException if it is not an integer; for example "09:30" gives 9.
                val time =
                    timeStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val timeInt = time[0].toInt()
                val time2 =
                    dataTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val time2Int = time2[0].toInt()
                // Hours are compared and minutes ignored: with dataTime "14:45", a 14:00 slot is
                // disabled (14 >= 14) while a 15:00 slot is enabled (14 < 15).
                if (time2Int >= timeInt) {
                    holder.tvPrice.setText("")
                    holder.tvPrice.setEnabled(false)
                } else {
                    // Html.fromHtml("&yen") renders the ¥ sign placed before the amount formatted
                    // by subZeroAndDot.
                    holder.tvPrice.setText("${Html.fromHtml("&yen")} " + NumberUtil.subZeroAndDot(bean.amount))
                    holder.tvPrice.setEnabled(true)
                    holder.tvPrice.setSelected(bean.isChuck)
                }
            } else {
                // Without dataTime the row is always enabled and its selection mirrors isChuck,
                // but the price text is written only when from is true.
                if (from) {
                    holder.tvPrice.setText("${Html.fromHtml("&yen")} " + NumberUtil.subZeroAndDot(bean.amount))
                }
                holder.tvPrice.setEnabled(true)
                holder.tvPrice.setSelected(bean.isChuck)
            }
        } else {
            if (from) {
                holder.tvPrice.setText("")
                holder.tvPrice.setEnabled(false)
            } else {
                holder.tvPrice.setEnabled(true)
                holder.tvPrice.setSelected(true)
            }
        }
        // Set on each bind so the callback receives this row's bean and position rather than those
        // of the holder's earlier row.
        holder.tvPrice.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, bean, position)
            }
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        val rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)

    }
}
