/*
 * Binds HomeActionBean items into user-centre rows made of an icon and a title. The holder finds
 * both views once when it is created. Each bind sets the icon resource and the title, and when a
 * click listener exists, it adds a tap handler that passes the row position.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.man.ui.BaseRecycleAdapter

/**用户中心数据
 */
class UserActionAdapter(mContext:Context?):BaseRecycleAdapter<HomeActionBean,UserActionAdapter.HomeActionHolder>(mContext){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActionHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_fragment_action_view,parent,false)
        return HomeActionHolder(view)
    }

    override fun onBindViewHolder(holder: HomeActionHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder's views as they were from its previous bind.
        if (item != null) {
            holder.ivActionIcon.setImageResource(item.icon)
            holder.tvActionTitle.text = item.title
            // The listener is checked while binding, so rows bound before a listener is set get no
            // tap handler until they are bound again.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener { itemClickListener.onItemClick(position) }
            }
        }
    }


    /**
     * A plain ViewHolder, so the casts below throw if either id is missing or points to a view of
     * another type.
     */
    inner class HomeActionHolder:RecyclerView.ViewHolder{
        var tvActionTitle: TextView
        var ivActionIcon: ImageView
        constructor(itemView: View):super(itemView){
            this.tvActionTitle = itemView.findViewById<View>(R.id.tv_action_title) as TextView
            this.ivActionIcon = itemView.findViewById<View>(R.id.iv_action_icon) as ImageView
        }
    }
}
