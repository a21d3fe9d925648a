/*
 * Displays the entries of a LinkedHashMap as label/content rows in item_notice_list, in the map's
 * insertion order. onBindViewHolder picks the key and value at the row position and hands them to
 * ItemView.bindLabel. bindLabel sets the arrow's visibility and the click handler from that
 * position. The listener passed in is reached only from the row at position 7.
 */
package com.zenvara.tennis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R

class NoticeListAdapter(
        val map: LinkedHashMap<String, String>,
        val onClickListener: View.OnClickListener?,
) :
        RecyclerView.Adapter<NoticeListAdapter.ItemView>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {

        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_notice_list, parent, false)

        return ItemView(inflate)
    }

    override fun getItemCount(): Int {
        return map.size
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        // elementAt walks each view from its start, so a bind costs time linear in position. Keys
        // and values iterate in the same order, so index i pairs them.
        val label: String = map.keys.elementAt(position)
        val content: String = map.values.elementAt(position)

        holder.bindLabel(label, content, position)
    }

    inner class ItemView(private val view: View) : RecyclerView.ViewHolder(view) {

        private val tvLabel: TextView = view.findViewById(R.id.tv_notice_label)
        private val ivGo: ImageView = view.findViewById(R.id.iv_go_detail)
        private val tvContent: TextView = view.findViewById(R.id.tv_notice_content)
        private val llContainer: LinearLayout = view.findViewById(R.id.ll_item_notice_container)

        fun getView(): View = view

        fun bindLabel(label: String?, content: String, position: Int) {
            // Only the last entry opens a detail page
            if (position in 0..6) {
                // Positions 0 to 6 hide the arrow, and every later position shows it. Only
                // position 7 gets a click handler, so with eight entries both apply to the last
                // row.
                ivGo.visibility = View.GONE
            } else {
                ivGo.visibility = View.VISIBLE
            }
            tvLabel.text = label
            tvContent.text = content
            if (position == 7) {
                // The lambda forwards the clicked container view; a null onClickListener makes the
                // click do nothing.
                this.llContainer.setOnClickListener { view -> onClickListener?.onClick(view) }
            } else {
                // The listener is cleared because a recycled view last bound at position 7 would
                // otherwise keep its click handler.
                this.llContainer.setOnClickListener(null)
            }
        }
    }
}
