/*
 * Lists appointment entries, each row showing start time, maxNum and lastNum, plus a join button.
 * Pressing the button sets BasMesage.SUCCESS_JUP_INDEX to 0 and opens JoinContractBallActivity,
 * passing the entry's appointmentId under the "AppointmentId" extra. Binding runs inside a try
 * block, so an exception during one row is printed instead of propagating.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.JoinContractBallActivity
import com.zenvara.tennis.coach.bean.Venuesappointmenttagvo
import com.zenvara.tennis.coach.util.BasMesage

class VenueBallAdapter(val mContext: Context, val list: MutableList<Venuesappointmenttagvo>) :
    RecyclerView.Adapter<VenueBallAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_venue_ball, null)
        // Scaling runs once per created row view, not on each bind, so recycled rows keep the
        // scaling already applied.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val venuesappointmenttagvo = list[position]
            holder.tvTime.text = venuesappointmenttagvo.startTime
            // Counts are converted to text before display; a maxNum of 8 appears as "8", since
            // assigning an Int directly would not give this text.
            holder.tvToatalPeople.text = venuesappointmenttagvo.maxNum.toString()
            holder.tvNeedNum.text = venuesappointmenttagvo.lastNum.toString()
            holder.btJoin.setOnClickListener {
                // Shared static value reset to 0 on each join press, before the activity starts.
                BasMesage.SUCCESS_JUP_INDEX = 0
                val intent = Intent(mContext, JoinContractBallActivity::class.java)
                // The entry is read from list again when the button is pressed, so the id comes
                // from whatever sits at that index at tap time.
                intent.putExtra("AppointmentId", list[position].appointmentId)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item : RecyclerView.ViewHolder {

        var rlBg: LinearLayout
        var tvTime: TextView
        var tvToatalPeople: TextView
        var tvNeedNum: TextView
        var btJoin: Button

        constructor(itemView: View) : super(itemView) {
            rlBg = itemView.findViewById(R.id.rlBg)
            tvTime = itemView.findViewById(R.id.tvTime)
            tvToatalPeople = itemView.findViewById(R.id.tvToatalPeople)
            tvNeedNum = itemView.findViewById(R.id.tvNeedNum)
            btJoin = itemView.findViewById(R.id.btJoin)
        }
    }
}
