/*
 * Shows a row of dates, each with a weekday, day text and an optional weather icon, and highlights
 * one date at a time through curPosition. Each cell is sized to two elevenths of
 * TennisApplication.width, so about five and a half cells fit across that width. A tap first
 * reports the position to the KotAdapterItemListener, then moves the highlight and redraws all
 * cells.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.weight.IconUtils
import com.zenvara.tennis.http.entity.DateWeather

class AppointmentCoachAdapter(val mContext: Context, val items: List<DateWeather>, val listener: KotAdapterItemListener) : androidx.recyclerview.widget.RecyclerView.Adapter<AppointmentCoachAdapter.Item>() {

    /**
     * Starts at 0, so the first date is highlighted before any tap.
     */
    var curPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_appointmentcoach_data, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llDataBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val weather = items[position]
            val layoutParams = holder.llDataBg.layoutParams
            // Multiplying before dividing keeps integer precision: a width of 1080 gives 2160 / 11
            // = 196 per cell.
            layoutParams.width = TennisApplication.width * 2 / 11
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.llDataBg.layoutParams = layoutParams
            // week must contain "星期", and only the text after it is shown: "星期一" becomes "一".
            // Without the marker, index 1 throws. The catch below then leaves the rest of the row
            // unbound. A null week, date or type leaves that field empty.
            holder.tvWeek.text = weather?.week?.split("星期")?.get(1)
            // Only the text after the first '-' is shown, so "aa-bb-cc" becomes "bb-cc"; with no
            // '-', indexOf gives -1 and the whole string is kept.
            holder.tvData.text = weather?.date?.substring(weather?.date?.indexOf("-")!! + 1)
            val type = weather?.type
            // A null type and a getWeather result of -1 are handled alike: the icon is hidden, so
            // a recycled cell does not show a stale image.
            val weather1 = if (type != null) IconUtils.getWeather(type) else -1
            if (weather1 == -1) {
                holder.ivData.visibility = View.GONE
            } else {
                holder.ivData.visibility = View.VISIBLE
                holder.ivData.setImageResource(weather1)
            }
            // The highlighted cell gets blue text and a selected icon; every other cell is reset
            // to textSubColor, which recycled cells need.
            if (curPosition == position) {
                holder.tvData.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                holder.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            } else {
                holder.tvData.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                holder.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
            }
            holder.ivData.isSelected = curPosition == position
            // Unlike the coach list, this calls the listener before setCurposition, so during
            // onItemClick curPosition still holds the old date.
            holder.llDataBg.setOnClickListener { v ->
                listener.onItemClick(0, position)
                setCurposition(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun setCurposition(position: Int) {
        curPosition = position
        notifyDataSetChanged()
    }

    class Item(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var llDataBg: LinearLayout
        var llData: LinearLayout
        var ivData: ImageView
        var tvWeek: TextView
        var tvData: TextView

        init {
            llDataBg = view.findViewById(R.id.llDataBg) as LinearLayout
            llData = view.findViewById(R.id.llData) as LinearLayout
            ivData = view.findViewById(R.id.ivData) as ImageView
            tvWeek = view.findViewById(R.id.tvWeek) as TextView
            tvData = view.findViewById(R.id.tvData) as TextView
        }
    }
}
