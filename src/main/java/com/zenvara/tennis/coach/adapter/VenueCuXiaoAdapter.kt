/*
 * Shows promotion entries as rows made of a tag and a title. It reads items from the list given in
 * the constructor and has no click handling.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PromotionProductVenuesGiftVos

class VenueCuXiaoAdapter(val mContent: Context, val list: List<PromotionProductVenuesGiftVos>) : RecyclerView.Adapter<VenueCuXiaoAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // The row is inflated with no parent, so the root's layout_ attributes in the XML are not
        // applied. RecyclerView gives the row its layout manager's default params instead.
        return Item(View.inflate(mContent, R.layout.item_venue_cuxiao, null)
                .apply {
                    // Scaling happens once per created row. Rows that are rebound later are not
                    // scaled again.
                    ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.rlBg))
                })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // A failed bind is printed and skipped. The row then keeps whatever text it held before.
        try {
            val vos = list[position]
            holder.tvCuXiAoType.text = vos.tag
            holder.tvCuXiAoMsg.text = vos.title
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvCuXiAoType: TextView = view.findViewById(R.id.tvCuXiAoType)
        var tvCuXiAoMsg: TextView = view.findViewById(R.id.tvCuXiAoMsg)
    }
}
