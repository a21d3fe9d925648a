/*
 * Lists the tip entries of an AppraiseBean venue record, one row per entry. Each row shows the
 * entry's title after a "◎ " marker, cut to at most 27 characters.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AppraiseBean

class CourseShuoMingAdapter(val data: List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesTipsSearchVosBean>) : RecyclerView.Adapter<CourseShuoMingAdapter.ViewHolder>() {

    /**
     * RecyclerView的item  个数
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 加载RecyclerView的item布局文件
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_courseintro2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position always comes from RecyclerView and lies within 0 until getItemCount, so get
        // stays in range.
        holder.bind(data!!.get(position))
    }


    /**
     * RecytlerView的子view
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesTipsSearchVosBean) {
            // Scaling runs on every bind, not just when the holder is created.
            ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.rlBg))
            var content = "◎ "+item.title
            // The two-character marker counts toward the limit of 27, so only the first 25
            // characters of the title fit. For example, a 30-character title gives 32 characters,
            // and 27 are kept.
            if (content.length > 27) {
                content = content.substring(0, 27);
            }
            view.findViewById<TextView>(R.id.tvContent).text = content
        }
    }
}
