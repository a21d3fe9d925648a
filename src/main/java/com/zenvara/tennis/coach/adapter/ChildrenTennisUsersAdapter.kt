/*
 * Shows a list of BasicPonyUserVo entries as rows, each with a photo loaded through GlideUtils and
 * the entry's name. Holders are inflated from item_children_tennis_users and scaled once when
 * created. After that, RecyclerView only rebinds them with new data as it recycles them.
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

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.BasicPonyUserVo
import com.zenvara.tennis.coach.util.GlideUtils

class ChildrenTennisUsersAdapter(val mContext: Context, val items: List<BasicPonyUserVo>) : RecyclerView.Adapter<ChildrenTennisUsersAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_children_tennis_users, parent, false)
        // Scaling happens here rather than in binding, so each holder's view tree is scaled once
        // and not again on every rebind.
        ESViewUtil.scaleContentView(view.findViewById<View>(R.id.llBg) as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val vo = items[position]
        GlideUtils.setImgCricle(mContext, vo.photo, holder.ivPhoto)
        holder.tvName.setText(vo.name)
    }

    /**
     * The casts need the layout to contain these ids with these view types, otherwise construction
     * throws.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout
        var ivPhoto: ImageView
        var tvName: TextView

        init {
            llBg = view.findViewById<View>(R.id.llBg) as LinearLayout
            ivPhoto = view.findViewById<View>(R.id.ivPhoto) as ImageView
            tvName = view.findViewById<View>(R.id.tvName) as TextView
        }
    }

}
