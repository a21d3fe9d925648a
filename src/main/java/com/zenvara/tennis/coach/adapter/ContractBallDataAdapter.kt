/*
 * Shows one row per DateWeather entry, each with its weekday, its day label and a weather icon.
 * onBindViewHolder reads the entry at the bound position and compares its date with today's. It
 * styles the row by whether its position equals curposition. A tap on a row's background reports
 * that position to the listener. setCurPosition is the only method here that changes curposition,
 * and it rebinds every row.
 */
package com.zenvara.tennis.coach.adapter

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
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.view.common.DisplayUtil

class ContractBallDataAdapter(val items: List<DateWeather>,val listener: KotAdapterItemListener) : RecyclerView.Adapter<ContractBallDataAdapter.ViewHolder>() {

    /**
     * The highlighted position; -1 matches no row, because positions start at 0, so nothing is
     * highlighted until setCurPosition is called.
     */
    var curposition = -1

    /**
     * RecyclerView的item  个数
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 加载RecyclerView的item布局文件
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contractball_date, parent, false)
        // Scaling runs once per created holder, so recycled rows keep the scaled layout without
        // redoing it.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llContractBg))
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null week, date or type leaves that field empty, or shows the default icon. Anything
        // else that throws is caught here, and the row keeps what a recycled holder last showed.
        try {
            //设置星期
            val dateWeather = items.get(position)!!

            // Removing the "星期" prefix leaves only the day part of the weekday text.
            var week = dateWeather.week?.replace("星期", "")
            holder.tvWeek.text = week

            //设置日期
            var index = dateWeather.date?.indexOf("-") ?: -1

            // This keeps the text after the first dash, so a "yyyy-MM-dd" value becomes "MM-dd".
            // With no dash, index stays -1 and substring(0) keeps the whole string.
            var curTime = dateWeather!!.date?.substring(index+1)
            // The label turns into "今" only when the text after the first dash exactly matches
            // today's date in MM-dd form.
            if(curTime == ESDateUtil.getCurrentDate("MM-dd")){
                curTime = "今"
            }
            holder.tvTime.text = curTime

            //设置天气图标
            var weatherImaId = DisplayUtil.getWeatherImage(dateWeather!!.type ?: "")
            holder.ivWeaterBall.setImageResource(weatherImaId)

            // Both branches set the line and the colours, because a recycled holder would
            // otherwise keep the last row's highlight.
            if (curposition == position) {
                holder.viewLine.visibility = View.VISIBLE
                holder.tvWeek.setTextColor(TennisApplication.getInstance().getResources().getColor(R.color.colorPrimary))
                holder.tvTime.setTextColor(TennisApplication.getInstance().getResources().getColor(R.color.colorPrimary))
            } else {
                holder.viewLine.visibility = View.GONE
                holder.tvWeek.setTextColor(TennisApplication.getInstance().getResources().getColor(R.color.text_contractball_week_selector))
                holder.tvTime.setTextColor(TennisApplication.getInstance().getResources().getColor(R.color.text_contractball_week_selector))
            }

            if(listener != null){
                // The lambda captures the position at bind time, and a new listener is set on
                // every bind. The callback receives the background view's id together with that
                // position.
                holder.llContractBg.setOnClickListener(){
                    listener!!.onItemClick(R.id.llContractBg,position)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }


    /**
     * RecytlerView的子view
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tvWeek: TextView = view.findViewById(R.id.tvWeek)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var viewLine: View = view.findViewById(R.id.viewLine)
        var ivWeaterBall: ImageView = view.findViewById(R.id.ivWeaterBall)
        var llContractBg: LinearLayout = view.findViewById(R.id.llContractBg)
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one is
     * drawn in the same pass.
     */
    fun setCurPosition(position : Int){
        curposition = position
        notifyDataSetChanged()
    }
}
