/*
 * Shows coach work notes as rows with a title and an add time, and reports taps to the
 * KotAdapterItemListener passed in at construction. Each tap calls the listener with the constant
 * 1 and the row position, passing no note object, only its index in items.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AcademicCoachDailySearchVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class CoachWorkNoteAdapter(val mContext: Context,val items:List<AcademicCoachDailySearchVo>,val listener: KotAdapterItemListener):RecyclerView.Adapter<CoachWorkNoteAdapter.Item>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var layout = LayoutInflater.from(mContext).inflate(R.layout.item_coach_work_note,parent,false)
        ESViewUtil.scaleContentView(layout.findViewById(R.id.rlBg))
        return Item(layout)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding is printed and swallowed. The row then keeps whatever text
        // and click handler its recycled holder had before.
        try {
            var vo=items.get(position)
            holder.tvTitle.text=vo.title
            holder.tvTime.text=vo.addTime
            holder.rlBg.setOnClickListener(View.OnClickListener {
                // The position captured here is the one at bind time.
                listener.onItemClick(1,position)
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    class Item:RecyclerView.ViewHolder{
        var tvTitle:TextView
        var tvTime:TextView
        var rlBg:LinearLayout
        constructor(view:View):super(view){
            tvTitle=view.findViewById(R.id.tvTitle)
            tvTime=view.findViewById(R.id.tvTime)
            rlBg=view.findViewById(R.id.rlBg)
        }
    }

}
