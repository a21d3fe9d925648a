/*
 * Binds DateWeather entries into fixed-width day cells, each with a short date, a weekday or today
 * label, a weather icon and an optional VIP tag. curPosition marks the highlighted cell. A tap
 * reports the cell's index to listener, then setCurrentPosition moves the highlight and rebinds
 * every row.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.IconUtils
import com.zenvara.tennis.http.entity.DateWeather
import com.tencent.mmkv.MMKV
import java.util.ArrayList

class WeatherAdapter(val mContext: Context, val items: ArrayList<DateWeather>, val listener: (weatherPosition:Int)->Unit) : RecyclerView.Adapter<WeatherAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherAdapter.Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_weather, parent, false)

        var rl_rootView = view.findViewById<RelativeLayout>(R.id.rl_rootView);
        var layoutParams = rl_rootView.layoutParams
        // Every cell is forced to 63dp wide, converted to pixels for the screen density, whatever
        // width the layout file sets.
        layoutParams.width = SizeUtils.dp2px(63f)
        rl_rootView.layoutParams=layoutParams
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WeatherAdapter.Item, position: Int) {
        holder.bind(items[position],position)
    }

    /**
     * Starts at 0, so the first cell is highlighted before any tap.
     */
    var curPosition: Int = 0
    fun setCurrentPosition(position: Int) {
        this.curPosition = position
        notifyDataSetChanged()
    }


    inner class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llDataBg: LinearLayout = view.findViewById(R.id.llDataBg)
        var ivWeatherIcon: ImageView = view.findViewById(R.id.ivWeatherIcon)
        var tvWeek: TextView = view.findViewById(R.id.tvWeek)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvVipTag: TextView = view.findViewById(R.id.tvVipTag)
        fun bind(weatherBean: DateWeather, position: Int) {
            // Drops everything up to the first dash, so a yyyy-MM-dd value becomes MM-dd. With no
            // dash, indexOf gives -1 and the whole string is kept.
            var date: String = weatherBean.date.substring(weatherBean.date.indexOf("-") + 1)
            tvDate.setText(date)
            // The MM-dd text is compared with the current date in the same format to choose 今天.
            // Otherwise the part of week after 星期 is prefixed with 周, and a week without 星期 makes
            // get(1) throw.
            tvWeek.setText(if (date.equals(ESDateUtil.getCurrentDate("MM-dd"))) "今天" else "周" + weatherBean.week.split("星期").get(1))
            var drawableId: Int = IconUtils.getWeather(weatherBean.type)
            // A -1 from IconUtils.getWeather hides the icon.
            if (drawableId == -1) {
                ivWeatherIcon.visibility = View.GONE
            } else {
                ivWeatherIcon.visibility = View.VISIBLE
                ivWeatherIcon.setImageResource(drawableId)
            }


            if (curPosition == position) {
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            } else {
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor));
                tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor));
            }

            ivWeatherIcon.isSelected = false

            // This block runs after the one above, so these are the colors and background the cell
            // ends with.
            if (curPosition == position) {
                ivWeatherIcon.setColorFilter(Color.parseColor("#FF7800"))
                tvWeek.setTextColor(Color.parseColor("#FF7800"))
                tvDate.setTextColor(Color.parseColor("#FF7800"))
                llDataBg.setBackgroundResource(R.drawable.shape_ffe6_bg_4dp)
            } else {
                ivWeatherIcon.setColorFilter(Color.parseColor("#A8A8A8"))
                tvWeek.setTextColor(Color.parseColor("#A8A8A8"))
                tvDate.setTextColor(Color.parseColor("#A8A8A8"))
                llDataBg.setBackgroundResource(R.drawable.shape_f8f8_bg_4dp)
            }

            val VenuesBallID = MMKV.defaultMMKV().getString("VenuesBallID", "")
            // Shown only when the stored VenuesBallID is exactly "2" and the index is above 6,
            // that is from the eighth cell on. A missing key reads as "" and hides the tag.
            tvVipTag.visibility=if (VenuesBallID=="2"&& position>6) View.VISIBLE else View.GONE
            // position is captured at bind time. listener runs before the highlight moves, so it
            // still sees the old curPosition.
            llDataBg.setOnClickListener {
                listener.invoke(position)
                setCurrentPosition(position)
            }
        }


    }


}
