/*
 * Drives a row of tabs where position 0 is a city tab and positions 1 to n show items[0] to
 * items[n-1]. curPosition holds the selected tab, and each bind compares against it to set the
 * selected state and the indicator. A click calls setCurPosition, which redraws all rows. It then
 * tells the listener a kind flag, 0 for city and 1 for category, and the index into items, which
 * is -1 for the city tab.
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

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.CmsCategory
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.view.common.DisplayUtil

class FindActiviclesTabAdapter(val mContext: Context, val city:String, val items: List<CmsCategory>, val listener: KotAdapterItemListener)
    : RecyclerView.Adapter<FindActiviclesTabAdapter.Item>() {

    /**
     * This is an adapter position that counts the city tab, so it is one more than the matching
     * items index, and it starts on the city tab.
     */
    internal var curPosition:Int = 0

    class Item(view : View): RecyclerView.ViewHolder(view){
        var rlBg: LinearLayout = view.findViewById(R.id.rlBg)
        var ic: ImageView = view.findViewById(R.id.ic)
        var label: TextView = view.findViewById(R.id.label)
        var indicator: View = view.findViewById(R.id.indicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_find_actices_tab, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    // One extra entry for the city tab at position 0
    override fun getItemCount(): Int {
        return items.size+1
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            if(position ==0){
                // Icon code 0 is used for the city tab, and a result of -1 leaves whatever icon
                // the recycled view already had.
                val resourceId = DisplayUtil.getFindTabIc(0)
                if(resourceId !=-1){
                    holder.ic.setImageResource(resourceId)
                }
                // An empty city clears the label, so no text from a recycled row remains.
                if(!ESStrUtil.isEmpty(city)){
                    holder.label.setText(city)
                }else{
                    holder.label.setText("")
                }
            }else{
                // The index is shifted by one because position 0 is the city tab.
                val category = items[position - 1]
                val resourceId = DisplayUtil.getFindTabIc(category.squence)
                if(resourceId !=-1){
                    holder.ic.setImageResource(resourceId)
                }
                holder.label.setText(category.name)
            }

            // Both branches set all three states, so a recycled holder never keeps another tab's
            // selection.
            if(position == curPosition){
                holder.ic.isSelected = true
                holder.label.isSelected = true
                holder.indicator.visibility = View.VISIBLE
            }else{
                holder.ic.isSelected = false
                holder.label.isSelected = false
                holder.indicator.visibility = View.GONE
            }

            holder.rlBg.setOnClickListener { v ->
                setCurPosition(position)
                // For example, tapping position 3 sends (1, 2), which is the third category, and
                // tapping the city tab sends (0, -1).
                listener?.onItemClick(if(position == 0){
                    0
                }else{
                    1
                }, position - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old tab's highlight and sets the
     * new one, so captured positions stay in step.
     */
    fun setCurPosition(position: Int){
        this.curPosition = position
        notifyDataSetChanged()
    }

}
