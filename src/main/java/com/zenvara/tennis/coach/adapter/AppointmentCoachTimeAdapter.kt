/*
 * Shows a list of time strings where one row at most is highlighted: a tap stores the row in
 * curPosition, redraws every row so only that one gets the blue background and text colour, and
 * then reports the tap to the listener. curPosition starts at -1, so no row is highlighted until a
 * tap or a setCurposition call.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

/**
 * 预约教练时间展示列表
 */
class AppointmentCoachTimeAdapter(
    val mContext: Context,
    val items: List<String>,
    val listener: KotAdapterItemListener
) : RecyclerView.Adapter<AppointmentCoachTimeAdapter.Item>() {
    // 当前选中
    var curPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Item {
        val view = LayoutInflater
            .from(mContext)
            .inflate(R.layout.item_yuyue_time, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.btTime.text = items[position];

        // The position is captured when the row is bound, and setCurposition rebinds every row.
        // The selection is stored before the listener runs, so the listener sees the new
        // curPosition. The first argument is always 1.
        holder.llBg.setOnClickListener {
            setCurposition(position)
            listener.onItemClick(1, position)
        }

        // 设置背景颜色
        holder.btTime.setBackgroundResource(
            if (position == curPosition)
                R.drawable.bg_round_blue else R.drawable.bg_round_gray
        )
        holder.btTime.setTextColor(
            ContextCompat.getColor(
            mContext, if (position == curPosition)
                R.color.blue else R.color.textSubColor
        ))
    }

    class Item(view: View): RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg);
        var btTime: TextView = view.findViewById(R.id.btTime);
    }

    /**
     * Any index is accepted, and one that matches no row, such as -1, clears the highlight. The
     * full refresh also repaints the previously selected row grey.
     */
    fun setCurposition(position: Int) {
        curPosition = position;
        notifyDataSetChanged()
    }
}
