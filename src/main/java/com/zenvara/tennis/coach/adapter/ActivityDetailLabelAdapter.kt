/*
 * Shows a list of label strings, one TextView row per string, in list order. Each row's label view
 * is scaled by ESViewUtil when its holder is created. Binding then only sets the text.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import java.util.ArrayList

class ActivityDetailLabelAdapter(val list:ArrayList<String>)
    : RecyclerView.Adapter<ActivityDetailLabelAdapter.Label>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Label =
        Label(LayoutInflater.from(parent.context).inflate(R.layout.item_activity_detail_label,parent,false).also {
            ESViewUtil.scaleView(it.findViewById<TextView>(R.id.tvActivityLabel))
        })

    override fun getItemCount(): Int  = list.size

    override fun onBindViewHolder(holder: Label, position: Int) {
        holder.bind(list[position])
    }

    inner class Label(view: View):RecyclerView.ViewHolder(view){
        private val activityLabel:TextView=view.findViewById(R.id.tvActivityLabel)

        /**
         * The text is replaced on every bind, so a reused holder shows only its new label.
         */
        fun bind(label:String){
            activityLabel.text=label
        }
    }
}
