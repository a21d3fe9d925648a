/*
 * Lists training tasks as cards, each showing the task's sn, name, dateTime and state, with the
 * venueName passed in repeated on every card. onBindViewHolder picks which action buttons appear
 * from the task's state and from whether coaches are attached. Each button or card tap calls
 * KotListener.onClickBack with a code and the row position, both as strings, so the receiver must
 * look the task up in items by that position.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueTrainningListBean
import com.zenvara.tennis.coach.listener.KotListener

class VenueTrainningListAdapter(val mContext: Context, val items: List<VenueTrainningListBean.AcademicCourseSearchVosBean>, val venueName: String, val listener: KotListener) : RecyclerView.Adapter<VenueTrainningListAdapter.Item>() {

    /**
     * Holds the card's views. tvLeft and tvRight are the two action buttons, and their text, style
     * and visibility change on every bind.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvNo: TextView = view.findViewById(R.id.tvNo)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var tvLeft: TextView = view.findViewById(R.id.tvLeft)
        var tvRight: TextView = view.findViewById(R.id.tvRight)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        return Item(LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_record, parent, false)).apply {
            ESViewUtil.scaleContentView(llBg)
        }
    }

    override fun getItemCount(): Int = items.size

    // Callback codes: "1" cancel training, "2" view coaches, "3" assign coach, "4" item click
    override fun onBindViewHolder(holder: Item, position: Int) {
        items[position].let {
            holder.ivIcon.setImageResource(R.drawable.ic_venue_shaoer_xunlian)
            holder.tvNo.text = "任务编号:  " + it.sn
            holder.tvName.text = it.name
            holder.tvName.paint.isFakeBoldText = true
            holder.tvType.text = venueName
            holder.tvTime.text = it.dateTime
            // Both buttons are hidden first so a recycled card keeps no button from its previous
            // task. Only the branches below make them visible again.
            holder.tvLeft.visibility = View.GONE
            holder.tvRight.visibility = View.GONE
            // States 1 and 2 both offer cancelling with code 1. State 3 only sets its label, so a
            // finished task keeps the left button hidden.
            when (it.state) {
                1 -> {
                    holder.tvState.text = "待上课"

                    holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                    holder.tvLeft.text = "取消训练"
                    holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                    holder.tvLeft.visibility = View.VISIBLE
                    holder.tvLeft.setOnClickListener { listener.onClickBack("1", position.toString()) }
                }
                2 -> {
                    holder.tvState.text = "进行中"
                    holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                    holder.tvLeft.text = "取消训练"
                    holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                    holder.tvLeft.visibility = View.VISIBLE
                    holder.tvLeft.setOnClickListener { listener.onClickBack("1", position.toString()) }
                }
                3 -> {
                    holder.tvState.text = "已结束"
                }
            }

            // Ended tasks (state 3) get the muted message color. Every other state value gets the
            // highlight color.
            holder.tvState.setTextColor(if (it.state == 3) mContext.resources.getColor(R.color.textMsgColor) else mContext.resources.getColor(R.color.color_children_bg))

            // The right button is always shown. With at least one coach in
            // academicCourseCoachUserVoList it reads as view coaches and sends code 2. With an
            // empty list it reads as assign coach and sends code 3.
            it.academicCourseCoachUserVoList.let {
                if (it.isNotEmpty()) {
                    holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                    holder.tvRight.text = "查看教练"
                    holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                    holder.tvRight.visibility = View.VISIBLE
                    holder.tvRight.setOnClickListener { listener.onClickBack("2", position.toString()) }
                } else {
                    holder.tvRight.setBackgroundResource(R.drawable.sel_bg_green_radious_all)
                    holder.tvRight.text = "分配教练"
                    holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.tvRight.visibility = View.VISIBLE
                    holder.tvRight.setOnClickListener { listener.onClickBack("3", position.toString()) }
                }
            }

            // A tap elsewhere on the card sends code 4. Taps on tvLeft or tvRight are handled by
            // their own listeners and do not reach this one.
            holder.llBg.setOnClickListener { listener.onClickBack("4", position.toString()) }

        }
    }
}
