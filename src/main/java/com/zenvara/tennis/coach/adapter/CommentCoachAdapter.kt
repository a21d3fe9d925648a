/*
 * Shows coaches as rows with a round avatar, name, phone text, a sex icon and a call button.
 * onCreateViewHolder inflates a row, Item keeps its views, and onBindViewHolder fills them from
 * items by position. Tapping the phone icon dials that coach's mobile through ESAppUtil.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Venuescoachvo
import com.zenvara.tennis.coach.util.GlideUtils

/**
 *@Desc： 教练列表
 */
class CommentCoachAdapter(val mContext: Context,
                           val items: List<Venuescoachvo>) : RecyclerView.Adapter<CommentCoachAdapter.Item>() {

    // 自定义 Adapter 获取单个 ViewHolder 实例的方法
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_coach, parent, false)
        return Item(view)
    }

    // 获取 item  总数
    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: Item, position: Int) {

        holder.tvName.setText(items[position].nickname)
        holder.tvPhone.setText(items[position].mobile)
        GlideUtils.setImgCricle(mContext, items[position].img, holder.ivPhoto)

        // A reused holder may have been hidden by an earlier bind, so it is made visible first.
        // For example, male 0 hides the icon, and a later bind with male 1 must show the man icon
        // again.
        holder.ivSex.setVisibility(View.VISIBLE)
        when (items[position].male) {
            1 -> holder.ivSex.setImageResource(R.drawable.ic_sex_man)
            2 -> holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
            else -> holder.ivSex.setVisibility(View.GONE)
        }

        // The click reads items[position] when tapped, using the position from this bind.
        holder.ivPhone.setOnClickListener { ESAppUtil.callPhone(mContext, items[position].mobile) }

    }

    /**
     * Finds the five child views once per holder. Each cast throws if the layout's id has a
     * different view type.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var ivPhoto = view.findViewById(R.id.ivPhoto) as ImageView
        var tvName = view.findViewById(R.id.tvName) as TextView
        var ivSex = view.findViewById(R.id.ivSex) as ImageView
        var tvPhone = view.findViewById(R.id.tvPhone) as TextView
        var ivPhone = view.findViewById(R.id.ivPhone) as ImageView

    }
}
