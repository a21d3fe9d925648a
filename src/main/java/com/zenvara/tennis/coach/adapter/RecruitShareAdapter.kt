/*
 * Shows a horizontal row of images loaded from strings in items, with a check mark on the single
 * selected one. Selection lives only in curPosition, and clicking an image changes it. Each change
 * rebinds the whole list, so exactly one check mark stays visible, and the click is passed on to a
 * KotListener.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils

class RecruitShareAdapter(val mContext: Context, val items: List<String>, val listener: KotListener) : RecyclerView.Adapter<RecruitShareAdapter.Item>() {

    /**
     * Starts at 0, so the first image shows as selected before any click.
     */
    var curPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        return Item(LayoutInflater.from(mContext).inflate(R.layout.item_recruit_share, parent, false).apply { ESViewUtil.scaleContentView(findViewById(R.id.rlBg)) })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Both spacers are hidden first because holders are recycled. With a single item only the
        // left spacer shows, since position 0 matches the first branch.
        holder.viewLeft.visibility = View.GONE
        holder.viewRight.visibility = View.GONE
        if (position == 0) {
            holder.viewLeft.visibility = View.VISIBLE
        } else if (position == items.size - 1) {
            holder.viewRight.visibility = View.VISIBLE
        }

        val layoutParams = holder.ivImg.layoutParams
        layoutParams.width = TennisApplication.width / 3
        // Integer arithmetic. For a width of 1080 the image is 1080/3 = 360 wide and 360*4/5 = 288
        // tall.
        layoutParams.height = TennisApplication.width / 3 * 4 / 5
        holder.ivImg.layoutParams = layoutParams
        GlideUtils.setImg(mContext, items.get(position), holder.ivImg)
        holder.ivChoose.visibility = if (position == curPosition) View.VISIBLE else View.GONE
        holder.ivImg.setOnClickListener {
            setCurposition(position)
            // The item's string is passed as both arguments.
            listener.onClickBack(items.get(position), items.get(position))
        }
    }

    fun setCurposition(curPosition: Int){
        this.curPosition = curPosition
        // A full refresh is used so the old row hides its check mark and the new row shows one.
        notifyDataSetChanged()
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: LinearLayout = view.findViewById(R.id.rlBg)
        var viewLeft: View = view.findViewById(R.id.viewLeft)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
        var ivChoose: ImageView = view.findViewById(R.id.ivChoose)
        var viewRight: View = view.findViewById(R.id.viewRight)
    }
}
