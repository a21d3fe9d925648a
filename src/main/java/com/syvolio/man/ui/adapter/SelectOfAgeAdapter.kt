/*
 * Shows age choices as text rows in either single-select or multi-select mode, chosen each time
 * replaceAll loads data. Single mode keeps one index in selectPosition. Multi mode keeps one flag
 * per row in selectStatus, rebuilt on every replaceAll so its size matches the item count. Taps
 * set the index or toggle the flag, then rebind all rows, and the getters turn the selection into
 * 1-based index text, item text or a plain index.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class SelectOfAgeAdapter constructor(mContext: Context) : BaseRecycleAdapter<String, SelectOfAgeAdapter.CityHolder>(mContext) {
    var selectMore: Boolean = false;
    var selectStatus = ArrayList<Boolean>()
    var selectPosition = -1;


    /**
     * The data must be replaced before the flags are rebuilt, because their count comes from
     * itemCount.
     */
    fun replaceAll(data: MutableList<String>?, canSelectMore: Boolean) {
        super.replaceAll(data);
        this.selectMore = canSelectMore;
        initSelectStatusList()
    }

    /**
     * Returns 1-based positions. In multi mode each chosen index plus one is followed by a comma,
     * so flags at 0 and 2 give "1,3,". In single mode it is one number, so selectPosition -1 gives
     * "0".
     */
    fun getSelectPosition_2(): String {
        var s = ""
        if (selectMore) {
            for ((index, value) in selectStatus.withIndex()) {
                if (value) {
                    s += "${index + 1},"
                }
            }
        } else {
            s = "${selectPosition + 1}"
        }
        return s
    }

    /**
     * Same shape as getSelectPosition_2 but built from item texts, each followed by a comma in
     * multi mode.
     */
    fun getSelectStr(): String {
        var s = ""
        if (selectMore) {
            for ((index, value) in selectStatus.withIndex()) {
                if (value) {
                    s += "${getItem(index)},"
                }
            }
        } else {
            s = getItem(selectPosition)
        }
        return s
    }

    /**
     * Gives -1 in multi mode, where no single index applies.
     */
    fun getSelectPo(): Int {
        if (selectMore) {
            return -1
        }
        return selectPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_of_school_age, parent, false);
        return CityHolder(view)

    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.tvAge.text = getItem(position)
        holder.itemView.setOnClickListener {
            if (selectMore) {
                selectStatus[position] = !selectStatus[position]
            } else {
                selectPosition = position;
            }
            // Rebinding every row refreshes both the check marks and the positions captured by the
            // handlers.
            notifyDataSetChanged()
        }
        if (selectMore) {
            holder.ivCheck.isSelected = selectStatus[position]
        } else {
            holder.ivCheck.isSelected = selectPosition == position;
        }
    }


    /**
     * Refills the list with one false per item, so flags from an earlier fill are dropped.
     */
    private fun initSelectStatusList() {
        selectStatus.clear()
        if (selectStatus.isEmpty()) {
            val count = itemCount;
            for (i in 0 until count)
                selectStatus.add(false)
        }
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvAge: TextView = itemView.findViewById(R.id.tv_age)
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)

    }
}
