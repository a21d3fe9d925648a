/*
 * Shows hot city names in a list, where a null entry stands for the national option. The openall
 * flag decides whether that null entry is selectable and whether it is grayed. onBindViewHolder
 * sets each row's text, color and click handler. Clicks are forwarded to the single listener
 * registered through setListener.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.HotCityBean

/**
 * 热门城市列表的适配器
 */
class HotCityAdapter(val mContext: Context, val items: List<HotCityBean.CityHotListVosBean?>, val openall: Boolean) : androidx.recyclerview.widget.RecyclerView.Adapter<HotCityAdapter.Item>() {

    /**
     * Stays null until a listener is set; clicks are ignored while it is null.
     */
    var cityChooseListener: CityChooseListener? = null

    /**
     * 条目点击接口
     */
    interface CityChooseListener {
        fun backCity(loactionCity: HotCityBean.CityHotListVosBean?)
    }

    /**
     * Replaces any earlier listener, so only one receives callbacks.
     */
    fun setListener(cityChooseListener: CityChooseListener) {

        this.cityChooseListener = cityChooseListener
    }

    class Item(val view: View) : RecyclerView.ViewHolder(view) {

        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvHotCity: TextView = view.findViewById(R.id.tvHotCity)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Scaling runs once per inflated view, not on every bind.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_city, null)
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {

            val hotCityBean = items[position]
            if (hotCityBean == null) {
                // The null entry is labelled as the national option instead of a city name.
                holder.tvHotCity.text = "全国"
            } else {
                holder.tvHotCity.text = hotCityBean.shortName
            }
            // With openall true, every row uses the normal color; with it false, only the null row
            // uses the hint color, so it looks disabled.
            if (openall) {
                holder.tvHotCity.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
            } else {
                if (hotCityBean == null) {
                    holder.tvHotCity.setTextColor(ContextCompat.getColor(mContext, R.color.edit_textcolor_hint))
                } else {
                    holder.tvHotCity.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                }

            }
            holder.rlBg.setOnClickListener {
                // With openall false, a click on the null row returns before the callback; with
                // openall true, the callback receives null for that row.
                if (!openall) {
                    if (hotCityBean == null) {
                        return@setOnClickListener
                    }
                }
                if (cityChooseListener != null) {
                    // Passes the entry at the position captured during binding, re-read from items
                    // at click time.
                    cityChooseListener!!.backCity(items[position])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
