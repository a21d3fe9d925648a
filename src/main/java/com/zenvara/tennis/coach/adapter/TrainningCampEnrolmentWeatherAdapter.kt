/*
 * Shows a horizontal strip of dated weather entries, one cell per DateWeather. Each cell has a
 * short weekday label, a day text and an optional weather icon. Binding sizes every cell from the
 * screen width, shows spacer views only at the two ends of the strip, and builds the labels from
 * the item's strings. The listener is stored but no click handling is set up here.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.weight.IconUtils
import com.zenvara.tennis.http.entity.DateWeather

class TrainningCampEnrolmentWeatherAdapter(val mContext: Context, val items: List<DateWeather>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<TrainningCampEnrolmentWeatherAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_trainningcamp_enrolment_weather, parent, false)
        val rl = view.findViewById<ViewGroup>(R.id.llDataBg)
        ESViewUtil.scaleContentView(rl)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // A null week, date or type leaves that field empty. Anything else that throws skips the
        // rest of the bind, and the recycled row keeps its old content.
        try {

            val lp = holder.llData.layoutParams
            // Each cell is 4/25 of TennisApplication.width, so about six and a quarter cells fit
            // across. For example, a width of 1080 gives 4320 / 25 = 172 after integer division.
            lp.width = TennisApplication.width* 4 / 25
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The spacers pad only the outer ends. With a single item, both spacers show on the
            // same cell.
            holder.viewLeft.visibility = if (position == 0)
                View.VISIBLE
            else
                View.GONE
            holder.viewRight.visibility = if (position == items.size - 1)
                View.VISIBLE
            else
                View.GONE


            val weather = items[position]

            var week: String? = weather?.week
            // Keeps the text between the first 星期 marker and any later one. For example, 星期三
            // becomes 三, while a value without the marker is shown unchanged.
            if(week != null && week.contains("星期")){
                week = week.split("星期")[1]
            }
            holder.tvWeek.text = week



            val date: String? = weather?.date
            // Takes everything after the first hyphen, so a yyyy-MM-dd value becomes MM-dd. If
            // there is no hyphen, indexOf gives -1 and substring(0) keeps the whole string.
            var index: Int? = if (null != weather && null != date) date.indexOf("-") else null
            var day: String? = if (null != weather && null != date) date.substring(index!! + 1) else null
            holder.tvData.text = day
            // This overwrites the week label set above, so it must run after it. It only matches
            // when the date's remainder is shaped like today's MM-dd.
            if(day == ESDateUtil.getCurrentDate("MM-dd")){
                holder.tvWeek.text = "今"
            }

            val type = weather?.type
            // A null type, or -1 returned from IconUtils, hides the icon. Any other value is used
            // as a drawable resource id.
            val weatherInt = if (type != null) IconUtils.getWeather(type) else -1
            if (weatherInt == -1) {
                holder.ivData.visibility = View.GONE
            } else {
                holder.ivData.visibility = View.VISIBLE
                holder.ivData.setImageResource(weatherInt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llDataBg: LinearLayout = view.findViewById<LinearLayout>(R.id.llDataBg)
        var llData: LinearLayout = view.findViewById<LinearLayout>(R.id.llData)
        var ivData: ImageView = view.findViewById<ImageView>(R.id.ivData)
        var tvWeek: TextView = view.findViewById<TextView>(R.id.tvWeek)
        var tvData: TextView = view.findViewById<TextView>(R.id.tvData)
        var viewLeft: View = view.findViewById<View>(R.id.viewLeft)
        var viewRight: View = view.findViewById<View>(R.id.viewRight)
    }
}
