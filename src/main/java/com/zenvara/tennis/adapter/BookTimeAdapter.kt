/*
 * Lists booking time slots as a column of labels. Each entry is an "HH:mm:ss" string that is
 * reparsed and shown as "HH:mm", with a divider under every label except the last.
 */
package com.zenvara.tennis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.tennis.R

import java.text.SimpleDateFormat
import java.util.Locale

class BookTimeAdapter(val context: Context, val list: MutableList<String>) : RecyclerView.Adapter<BookTimeAdapter.Item>() {
    override fun onBindViewHolder(holder: BookTimeAdapter.Item, position: Int) {
        // The string is parsed with the "HH:mm:ss" pattern and re-formatted without seconds, so
        // "09:30:00" becomes "09:30".
        val time = SimpleDateFormat("HH:mm", Locale.CHINA).format(ESDateUtil.getDateByFormat(list[position], "HH:mm:ss").time)
        // Midnight is shown as 24:00 so the end of the day does not display as 00:00; "00:00:00"
        // shows "24:00".
        val showTime = if (time == "00:00") {
            "24:00"
        } else {
            time
        }
        holder.tvTime.text = showTime
        // Hiding the divider on the last row leaves no trailing line, and a one-item list shows no
        // divider at all.
        holder.viewTime.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookTimeAdapter.Item {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_dingchang_kanban_time, parent, false)
        return Item(itemView)
    }

    override fun getItemCount(): Int = list.size

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var viewTime: View = view.findViewById(R.id.view_time)
    }
}
