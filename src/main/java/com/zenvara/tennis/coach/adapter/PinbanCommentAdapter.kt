/*
 * Shows comment cards, each sized from the screen width, given a background by its position and
 * showing a count, a text and a selection mark. Selection is read from each CommentBean's isChuck;
 * a click does not change it here but reports the position and the wanted state to listener, so a
 * card only flips after the owner updates the list and rebinds.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.CommentBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.util.tool.LogUtils

class PinbanCommentAdapter(
    var context : Context,
    var list : List<CommentBean>,
    val listener : KotAdapterItemListener
) : RecyclerView.Adapter<PinbanCommentAdapter.Item>(){


    override fun onBindViewHolder(holder : Item, position : Int) {
        val bean = list[position]
        LogUtils.e(javaClass.name, bean.toString())
        // Integer math, evaluated left to right: with TennisApplication.width 750, width is
        // 750*335/375/2 = 335 and height is 335*297/522 = 190 after truncation.
        holder.rlBg.layoutParams.let {
            it.width = TennisApplication.width * 335 / 375/2
            it.height = TennisApplication.width * 335 / 375 /2* 297/522
            holder.rlBg.layoutParams = it
        }
        holder.rlBg.setBackgroundResource(getDrawable(position))
        holder.tvCount.text = bean.count
        holder.tvValues.text = bean.content
        holder.rlBg.isSelected = bean.isChuck
        holder.ivChuck.isSelected = bean.isChuck
        holder.rlBg.setOnClickListener {
            // Sends 1 when the card is currently unselected and 0 when selected, i.e. the
            // requested new state.
            listener.onItemClick(position, if(!bean.isChuck) 1 else 0)
        }

    }

    private fun getDrawable(position : Int) : Int {
        // Positions 0 to 5 map to the c1 to c6 selectors; position 6 and beyond fall back to c1,
        // so backgrounds do not cycle.
        return when(position + 1){
           1-> R.drawable.bg_pinban_c1_selector
           2-> R.drawable.bg_pinban_c2_selector
           3-> R.drawable.bg_pinban_c3_selector
           4-> R.drawable.bg_pinban_c4_selector
           5-> R.drawable.bg_pinban_c5_selector
           6-> R.drawable.bg_pinban_c6_selector
           else -> R.drawable.bg_pinban_c1_selector
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : Item {

        val view = LayoutInflater.from(context).inflate(R.layout.item_pinban_comment, parent, false)

        return Item(view)
    }

    override fun getItemCount() = list.size

    class Item(view : View) : RecyclerView.ViewHolder(view){
        var rlBg = view.findViewById<View>(R.id.rlBg) as RelativeLayout
        var tvValues = view.findViewById<View>(R.id.tvValues) as TextView
        var ivChuck = view.findViewById<View>(R.id.ivChuck) as ImageView
        var tvCount = view.findViewById<View>(R.id.tvCount) as TextView
    }
}
