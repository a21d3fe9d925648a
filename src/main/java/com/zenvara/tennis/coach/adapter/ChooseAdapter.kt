/*
 * Lists strings as tappable rows with a check mark, in single-select or multi-select mode; the
 * secondary constructor chooses the mode. A tap first updates the selection through
 * setCurposition, which redraws every row, and then reports the tapped position to the
 * KotListener. getChooseList keeps a separate list of chosen strings that callers toggle
 * themselves, and that list is not tied to the row selection.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class ChooseAdapter(val mContext: Context, val items: List<String>, val listener: KotListener) : RecyclerView.Adapter<ChooseAdapter.Item>() {
    /**
     * -1 means no row is chosen yet, so in single mode no check mark shows until the first tap.
     */
    var curPosition = -1
    var chooseList = ArrayList<String>()
    var isMore = false
    /**
     * Holds positions, not strings, so each entry refers to whatever item sits at that index.
     */
    private val selectedPositions = HashSet<Int>()

    constructor(mContext: Context,items: List<String>,listener: KotListener,isMore: Boolean):this(mContext,items,listener){
        this.isMore = isMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_choose, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<View>(R.id.rlBg) as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val s = items[position]
            holder.tvName.setText(s)
            if(!isMore){
                // In single mode only the row equal to curPosition is marked.
                holder.ivChuck.isSelected = !(curPosition != position)
            }else{
                // Multi mode marks every row whose position is in the selected set.
                holder.ivChuck.isSelected = selectedPositions.contains(position)
            }
            // The position is captured at bind time; it stays current because every selection
            // change rebinds all rows.
            holder.rlBg.setOnClickListener { v ->
                setCurposition(position)
                // The same position string is sent as both arguments.
                listener.onClickBack(position.toString(), position.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置选择
    fun setCurposition(position: Int) {
        curPosition = position
        // remove returns false when the position was absent, so this toggles it: tapping row 2
        // gives {2}, and tapping it again gives {}. Single mode never touches the set.
        if (isMore && !selectedPositions.remove(position)) {
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout
        var tvName: TextView
        var ivChuck: ImageView

        init {
            rlBg = view.findViewById<View>(R.id.rlBg) as RelativeLayout
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            ivChuck = view.findViewById<View>(R.id.ivChuck) as ImageView
        }
    }

    // 设置选择的列表
    fun getChooseList(str: String):ArrayList<String>{
            // Toggles str: a present string is removed, an absent one is appended, and the same
            // mutable list is returned.
            if(chooseList.contains(str)){
                chooseList.remove(str)
            }else{
                chooseList.add(str)
            }
        return chooseList
    }
}
