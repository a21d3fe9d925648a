/*
 * Shows a list of drawable resource ids as images, one per row, in list order.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

/**
 * list is read on every count and bind, so assigning a new list or changing it needs a notify call
 * before rows update.
 */
class TeachingPlanShareImgAdapter( val mContext: Context, var list: MutableList<Int>) :
    RecyclerView.Adapter<TeachingPlanShareImgAdapter.Item>() {



    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_teachingplan_shanre_img, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            // If reading the id or setting the image throws, the error is printed and the row
            // keeps the picture from its previous binding.
            var data = list[position]
            holder.ivImg.setImageResource(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
