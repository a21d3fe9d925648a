/*
 * Renders a fixed list of AcademicCourseCoachSearchVo records as order cards in a RecyclerView.
 * onCreateViewHolder inflates the row layout and scales it once, and Item caches the child views.
 * onBindViewHolder first resets each recycled row's visibility, colours and text sizes. It then
 * fills in the text from the record's course state and type, and getDrawableId picks the icon.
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

/**
 * items is read by position and its size is the row count; venueName is shown only on type 3 rows.
 */
class VenueMangerCoashTaskAdapter(val mContext: Context, val venueName: String, val items: List<AcademicCourseCoachSearchVo>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueMangerCoashTaskAdapter.Item>() {

    /**
     * Looks up every child view once per inflated row, so binding never repeats findViewById.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvSn: TextView = view.findViewById(R.id.tvSn)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var viewButton: View = view.findViewById(R.id.viewButton)
        var rlButtom: RelativeLayout = view.findViewById(R.id.rlButtom)
        var tvRight: TextView = view.findViewById(R.id.tvRight)
        var tvLeft: TextView = view.findViewById(R.id.tvLeft)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venuemange_bookingorder, parent, false)
        // Scaling happens at creation rather than in bind because a recycled holder would
        // otherwise be scaled again.
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val vo = items[position]
            holder.tvSn.text = "订单编号: ${vo.sn}"
            // Holders are recycled, so every row resets these; bind never sets them visible again,
            // so the bottom area and both buttons stay hidden.
            holder.rlButtom.visibility = View.GONE
            holder.tvLeft.visibility = View.GONE
            holder.tvRight.visibility = View.GONE
            holder.viewButton.visibility = View.GONE
            // Colours are reset before the state switch so that a row last bound as state 1 or 2
            // does not keep its blue state text.
            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
            holder.tvType.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvType.textSize = 12f
            holder.tvTime.textSize = 12f
            // States 1 and 2 use blue; state 3 and any other value get the same ended label in the
            // default message colour.
            when (vo.academicCourseState) {
                1 -> {
                    holder.tvState.text = "待上课"
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.blue))
                }
                2 -> {
                    holder.tvState.text = "进行中"
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.blue))
                }
                3 -> {
                    holder.tvState.text = "已结束"
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                }
                else-> {
                    holder.tvState.text = "已结束"
                }
            }
            holder.ivIcon.setImageResource(getDrawableId(vo.type))
            holder.tvName.text = vo.name
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
            holder.tvName.paint.setFakeBoldText(true)
            // For example, skuSn "A1" and courtTypeName "Indoor" give "A1 Indoor"; a null field is
            // printed as "null".
            holder.tvType.text = "${vo.skuSn} ${vo.courtTypeName}"
            holder.tvTime.text = "${vo.dateTime}"
            // For type 3 this replaces the text set above with the venue name.
            if (vo.type==3){
                holder.tvType.text=venueName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Types 1, 3 and 4 have their own icons; type 2 and every unlisted value fall to the default
     * drawable.
     */
    private fun getDrawableId(type: Int): Int {
        return when (type) {
            1 -> R.drawable.ic_zubanshangke_white
            3 -> R.drawable.ic_venue_shaoer_xunlian
            4 -> R.drawable.ic_neibu_white
            else -> R.drawable.ic_changguan_neibuding
        }
    }
}
