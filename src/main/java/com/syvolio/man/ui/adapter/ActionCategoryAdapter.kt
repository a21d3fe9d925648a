/*
 * Shows a list of HomeActionBean entries, each with an icon and a title, in rows inflated from the
 * layout ID passed to the constructor. Binding fills the holder's two views and forwards row taps
 * to the shared item click listener, passing the row position.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.man.minterface.IItemClickListener
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class ActionCategoryAdapter(mContext: Context, var layoutID: Int) : BaseRecycleAdapter<HomeActionBean, ActionCategoryAdapter.HomeActionHolder>(mContext) {
    var selectPosition = 0
    /**
     * Every row reports the same view type, the layout resource ID, so all rows share one pool of
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActionHolder {
        val view = LayoutInflater.from(mContext).inflate(layoutID, parent, false)
        return HomeActionHolder(view)
    }

    override fun onBindViewHolder(holder: HomeActionHolder, position: Int) {
        // A null item leaves the row unbound.
        val item = getItem(position) ?: return
        holder.ivHomeActionCategory.visibility = View.VISIBLE
        holder.ivHomeActionCategory.setImageResource(item.icon)
        holder.tvTitle.text = item.title
        // The listener is read at bind time, so a listener set after a row is bound reaches that
        // row only on its next bind.
        itemClickListener?.let { onItemClickListener: IItemClickListener ->
            holder.itemView.setOnClickListener { onItemClickListener.onItemClick(position) }
        }
    }

    inner class HomeActionHolder(itemView: View) : BaseHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tv_home_action_title)
        var ivHomeActionCategory: ImageView = itemView.findViewById(R.id.iv_home_action_category)
    }
}
