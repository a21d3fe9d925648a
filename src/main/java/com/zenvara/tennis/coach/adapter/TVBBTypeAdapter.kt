/*
 * Shows each court SKU as a row with the court name plus the 场 suffix and the court type name;
 * null entries are shown blank. Only the first row is indented 83dp on the left.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.TVBBSkuBean

class TVBBTypeAdapter(val context: Context, val list: List<TVBBSkuBean.SkulistvosBean?>) : RecyclerView.Adapter<TVBBTypeAdapter.Item>() {

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Padding is set at every position, zero for all but the first, so a recycled first-row
        // holder does not keep the indent; dp2px converts dp to pixels for the screen.
        holder.llItemRoot.setPadding(if (position==0) SizeUtils.dp2px(83f) else 0,0,0,0)

        if (list[position] != null) {
            holder.tvType.text = list[position]?.courtName + "场"
            holder.tvTypeName.text = list[position]?.courtTypeName
        } else {
            // Blanking clears text left over from a previous row.
            holder.tvType.text = ""
            holder.tvTypeName.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tvbb_type, parent, false)
        return Item(view)
    }

    override fun getItemCount(): Int = list.size

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTypeName: TextView = view.findViewById(R.id.tvTypeName)
        var llItemRoot: LinearLayout = view.findViewById(R.id.llItemRoot)
    }
}
