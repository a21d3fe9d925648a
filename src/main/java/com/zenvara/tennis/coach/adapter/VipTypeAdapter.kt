/*
 * Shows venue member product titles as selectable tabs with one highlighted entry. setCurposition
 * stores the selection and rebinds every row. Each bind then marks the matching row selected in
 * blue and sets all others to textColorLight. A tap only reports its position to the listener, and
 * the highlight moves when the caller passes that position back through setCurposition.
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
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class VipTypeAdapter(val mContext: Context, var items:List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean>, var listener: KotAdapterItemListener):RecyclerView.Adapter<VipTypeAdapter.Item>(){


    class Item(val view: View):RecyclerView.ViewHolder(view){
        var llBg:LinearLayout= view.findViewById(R.id.llBg)
        var tvType:TextView= view.findViewById(R.id.tvType)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var mView=LayoutInflater.from(parent.context).inflate(R.layout.item_vip_type,null)
        var llBg = mView.findViewById<LinearLayout>(R.id.llBg)
        ESViewUtil.scaleContentView(llBg);
        return Item(mView)
    }
    /**
     * Starts at -1, which matches no position, so no tab is highlighted until setCurposition is
     * called. A null value has the same effect.
     */
    var curposition:Int?=-1
    fun setCurposition(position:Int){
        curposition=position
        // A full refresh is needed because both the old and the new selected rows must be rebound
        // to swap their state and color.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try{
            var bean=items[position]

            holder.tvType.text=bean.memberProductVenuesTitle

            // For example, after setCurposition(2), row 2 gets isSelected true and blue text,
            // while rows 0, 1 and 3 get false and textColorLight. Both properties are set on every
            // bind because holders are recycled.
            if(curposition!=null&&curposition==position){
                holder.tvType.isSelected=true
            }else{
                holder.tvType.isSelected=false
            }
            if(curposition!=null&&curposition==position){
                holder.tvType.setTextColor(mContext.resources.getColor(R.color.blue))
            }else{
                holder.tvType.setTextColor(mContext.resources.getColor(R.color.textColorLight))
            }
            holder.view.setOnClickListener {
                if (listener != null) {
                    // The first argument is always 0, so only the position tells the listener
                    // which title was tapped.
                    listener?.onItemClick(0, position)
                }
            }
        }catch (e:Exception){

            e.printStackTrace()
        }
    }
}
