/*
 * Displays curriculum time slots, each with a start and an end time, styled as chosen or not from
 * the item's own isChuck flag. The adapter keeps no selection of its own. A tap only reports the
 * row index to the listener, passed as both arguments. For the look to change, the caller must
 * update isChuck on the items and refresh this adapter.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyProductVenuesCurriculumVo
import com.zenvara.tennis.coach.listener.KotListener

class TrainningCampEnrolmentDataAdapter(val mContext: Context, val items: List<PonyProductVenuesCurriculumVo>, val listener: KotListener) : RecyclerView.Adapter<TrainningCampEnrolmentDataAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_enrolment_data, parent, false)
        val pos1 = view.findViewById<ViewGroup>(R.id.llBg)
        // The llBg container is scaled once per created view through ESViewUtil.
        ESViewUtil.scaleContentView(pos1)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val vo = items[position]
        holder.tvStartTime.text = vo.startTime
        holder.tvEndTime.text = vo.endTime
        // Both branches set the background, both text colours and the divider colour, so a
        // recycled holder carries nothing over from the row it showed before.
        if (vo.isChuck) {
            holder.rlData.setBackgroundResource(R.drawable.sel_bg_green)
            holder.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.tvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.rlData.setBackgroundResource(R.drawable.round_gray)
            holder.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
            holder.tvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
            holder.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
        }

        holder.rlData.setOnClickListener {
            // The position from bind time is sent twice because no id is read from the item here.
            listener.onClickBack(position.toString(), position.toString())
        }
    }



    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById<LinearLayout>(R.id.llBg)
        var rlData: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rlData)
        var tvStartTime: TextView = view.findViewById<TextView>(R.id.tvStartTime)
        var tvEndTime: TextView = view.findViewById<TextView>(R.id.tvEndTime)
        /**
         * The divider's id comes from the com.zenvara.eshow resource package, not from this app's
         * R.
         */
        var line: View = view.findViewById<View>(com.zenvara.eshow.R.id.line)
    }
}
