/*
 * Shows a list of strings where the user picks either one row or several, depending on the mode
 * passed to replaceAll. replaceAll loads the data, stores the mode and rebuilds one false flag per
 * row. A tap either flips that row's flag (multi mode) or moves selectPosition to it (single
 * mode), then refreshes the whole list so each check icon is redrawn from that state. The
 * read-only getters report the choice as 1-based positions or as item text.
 */
package com.syvolio.man.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class StringSelectAdapter(mContext: Context) : BaseRecycleAdapter<String, StringSelectAdapter.CityHolder>(mContext) {

    /**
     * Starts at -1, meaning no row chosen; only read when selectMore is false.
     */
    var selectPosition = -1 //单选的位置
    var selectMore = false //是否多选
    /**
     * Index-aligned with the items, one flag per row; onBindViewHolder indexes it by position in
     * multi mode, so it must be rebuilt whenever the data changes.
     */
    var selectStatus = ArrayList<Boolean>()

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(data: MutableList<String>?, canSelectMore: Boolean) {
        // Data is replaced before initSelectStatusList runs, because that method sizes the flag
        // list from itemCount.
        super.replaceAll(data)
        selectMore = canSelectMore
        initSelectStatusList()
    }

    /**
     * Returns 1-based positions: flags [true, false, true] give "1,3," with a trailing comma,
     * while single mode with selectPosition 2 gives "3", and -1 gives "0".
     */
    val selectPosition_2: String
        get() {
            var str = ""
            if(selectMore){
                for ((index, i) in selectStatus.withIndex()) {
                    if (i) {
                        // Adding an Int to the String appends its decimal text.
                        str += index + 1
                        str += ","
                    }
                }
            }else{
                str+=selectPosition+1
            }
            return str
        }


    /**
     * Same shape as selectPosition_2 but with item text, e.g. items a, b, c with flags [true,
     * false, true] give "a,c,".
     */
    val selectStr: String
        get() {
            var str = ""
            if (selectMore) {
                for ((index, i) in selectStatus.withIndex()) {
                    if (i) {
                        str += getItem(index)
                        str += ","
                    }
                }
            } else {
                str = getItem(selectPosition)
            }
            return str
        }

    //获取集合的选择
    val selectPo: Int
        get() {
            // Multi mode always yields -1 here, so callers must read selectStatus or the string
            // getters to learn which rows are chosen.
            return when {
                selectMore -> -1
                else -> {
                    selectPosition
                }
            }
        }

    private fun initSelectStatusList() {
        // Clears any old flags, then fills one false flag per current item.
        selectStatus.clear()
        if (selectStatus.isEmpty()) {
            for (i in 0 until itemCount) {
                selectStatus.add(false)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_select_of_string, parent, false)
        return CityHolder(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CityHolder, @SuppressLint("RecyclerView") position: Int) {
        val cityBean = getItem(position)
        holder.tvAge.text = cityBean
        // The lambda captures the position this row was bound with.
        holder.itemView.setOnClickListener {
            if (selectMore) {
                selectStatus[position] = !selectStatus[position]
            } else {
                selectPosition = position
            }
            // A full refresh rebinds every row, which in single mode also clears the icon on the
            // previously chosen row.
            notifyDataSetChanged()
        }
        if (selectMore) {
            holder.ivCheck.isSelected = selectStatus[position]
        } else {
            holder.ivCheck.isSelected = selectPosition == position
        }

    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvAge = itemView.findViewById(R.id.tv_age) as TextView
        val ivCheck = itemView.findViewById(R.id.iv_check) as ImageView

    }
}
