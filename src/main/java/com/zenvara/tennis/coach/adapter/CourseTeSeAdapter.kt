/*
 * Lists the feature entries of an AppraiseBean venue record, one row per entry. Each row shows the
 * entry's full title as its name and its content cut to at most 27 characters.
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

class CourseTeSeAdapter(val data: List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesFeaturesSearchVosBean>) : RecyclerView.Adapter<CourseTeSeAdapter.ViewHolder>() {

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

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_courseintro1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position comes from RecyclerView and always lies within 0 until getItemCount.
        holder.bind(data!!.get(position))
    }


    /**
     * RecytlerView的子view
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesFeaturesSearchVosBean) {
            // Scaling is applied again on each bind, including when a holder is recycled.
            ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llBg))
            view.findViewById<TextView>(R.id.tvTeSeName).text = item.title

            var content = item.content
            // Only the content is cut, and the title is left whole. Content of 27 characters or
            // fewer is shown as it is, while 40 characters becomes the first 27. Length counts
            // UTF-16 chars, so a surrogate pair counts as two.
            if (content.length > 27) {
                content = content.substring(0, 27);
            }
            view.findViewById<TextView>(R.id.tvTeSeValue).text = content
        }
    }
}
