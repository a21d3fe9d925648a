/*
 * Lists the phone numbers attached to a member card, one row each, and lets the user pick a number
 * to edit. The card's type decides whether any edit icon can show. Tapping a visible icon hands
 * that row's mobile and memberUserCardId to the KotListener, which does the editing.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MyVipCardBean
import com.zenvara.tennis.coach.listener.KotListener

class VipPhoneAdapter(val mContext: Context, val type:Int, val items:List<MyVipCardBean.MemberUserCardSearchVosBean.MobilesVosBean>,var listener: KotListener):RecyclerView.Adapter<VipPhoneAdapter.Item>(){

    class Item(val view: View):RecyclerView.ViewHolder(view){
        var llBg:LinearLayout= view.findViewById(R.id.llBg)
        var ivEdit:ImageView= view.findViewById(R.id.ivEdit)

        var tvPhone:TextView= view.findViewById(R.id.tvPhone)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var mView=LayoutInflater.from(parent.context).inflate(R.layout.item_my_vip_phone,null)
        // llBg is scaled by ESViewUtil only when a view is first created, so a recycled row is not
        // scaled a second time.
        ESViewUtil.scaleContentView(mView.findViewById(R.id.llBg));
        return Item(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try{
            var data=items[position]

            // Only the extra numbers of an editable card (type 1) can be edited; the first one cannot
            if(position==0||type!=1){
                holder.ivEdit.visibility=View.GONE
            }else{
                holder.ivEdit.visibility=View.VISIBLE
            }
            holder.tvPhone.text=data.mobile
            // The click closure captures this bind's data, so the listener receives the number
            // shown in the row the user tapped.
            holder.ivEdit.setOnClickListener {
                if (listener != null) {
                    listener!!.onClickBack(data.mobile, data.memberUserCardId)
                }
            }

        }catch (e:Exception){

            e.printStackTrace()
        }
    }
}
