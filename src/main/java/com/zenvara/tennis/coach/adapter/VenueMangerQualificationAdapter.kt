/*
 * Binds a caller-owned list of member application records to RecyclerView rows: each row shows an
 * avatar, a shortened nickname, a coloured card badge, username, real name and remark, plus a
 * collapsible panel with two buttons. The adapter reads the caller's mutable list directly, so the
 * caller must notify the adapter after changing it. Button clicks go to the shared listener as
 * action code 2 or 3 with the row position. The panel's open state lives only in the holder's
 * views and is reset on every bind.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MemberVenuesMemberApplySearchVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils

class VenueMangerQualificationAdapter(val mContext: Context,
                                      val items: MutableList<MemberVenuesMemberApplySearchVo>,
                                      val listener: KotAdapterItemListener)
    : RecyclerView.Adapter<VenueMangerQualificationAdapter.Item>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {

        // The layout is inflated with this adapter's context and is not attached to the parent
        // yet, because RecyclerView attaches it.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venuemanger_qualification, parent, false)
        // The llBg subtree is scaled once for each inflated view, not on every bind, so a recycled
        // holder is not scaled again.
        ESViewUtil.scaleContentView( view.findViewById( R.id.llBg) as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        // If anything throws while binding, the exception is printed and the rest of that row
        // keeps whatever the recycled holder showed before.
        try{
            var item = items.get(position)

            GlideUtils.setImgCricle(mContext, items.get(position).photo,  holder.ivPhoto)
            // Nicknames longer than 6 characters keep their first 6 and get an ellipsis, so
            // "Alexandria" becomes "Alexan...".
            holder.tvName.text = if(items.get(position).nickname.length > 6)  (items.get(position).nickname.substring(0, 6)+"...") else   items.get(position).nickname

            if(ESStrUtil.isEmpty(item.nickname)){
                holder.tvName.visibility= View.GONE
            }else{
                holder.tvName.visibility= View.VISIBLE
            }
            // The top view is shown only on the first row and hidden on every other row, including
            // recycled ones.
            holder.viewTop.visibility= if(position == 0) View.VISIBLE else View.GONE

            if(ESStrUtil.isEmpty(item.memberProductVenuesTitle)){
                holder.tvCardType.visibility = View.GONE
            }else{
                holder.tvCardType.text=item.memberProductVenuesTitle
                holder.tvCardType.visibility = View.VISIBLE
                // A cardType of 2 gets the yellow text and background, and any other value gets
                // blue.
                if(item.cardType==2){
                    holder.tvCardType.setTextColor(ContextCompat.getColor(mContext,R.color.yellow))
                    holder.tvCardType.setBackgroundResource(R.drawable.bg_round_yellow_all)
                }else{
                    holder.tvCardType.setTextColor(ContextCompat.getColor(mContext,R.color.blue))
                    holder.tvCardType.setBackgroundResource(R.drawable.bg_round_blue_all)
                }
            }

            holder.tvNumber.text = items.get(position).username
            holder.tvUserName.text = "姓名: "+ items.get(position).realname
            holder.tvUserInfo.text = "认证信息: "+ items.get(position).remark

            // The click reports the position captured at bind time, so the adapter must be
            // notified after changes or a click may point at the wrong record.
            holder.tvPast.setOnClickListener{
                listener.onItemClick(2, position)
            }

            holder.tvUnPast.setOnClickListener{
                listener.onItemClick(3, position)
            }

            // Toggles the bottom action panel
            holder.ivUpDown.setSelected(false)
            // Holders are recycled, so the panel is collapsed on each bind; otherwise a panel
            // opened on one row would appear open on another.
            holder.llButtom.visibility = View.GONE
            holder.rlUpDown.setOnClickListener{
                if(holder.ivUpDown.isSelected()){
                    holder.ivUpDown.setSelected(false)
                    holder.llButtom.visibility = View.GONE
                }
                else{
                    holder.ivUpDown.setSelected(true)
                    holder.llButtom.visibility = View.VISIBLE
                }
            }
        }catch ( e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Looks up every view once when the holder is created; the unchecked casts fail right away if
     * the layout lacks an id or uses a different view type.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg = view.findViewById(R.id.llBg) as LinearLayout
        var viewTop = view.findViewById(R.id.viewTop) as View
        var ivPhoto = view.findViewById(R.id.ivPhoto) as ImageView
        var tvName = view.findViewById(R.id.tvName) as TextView
        var tvCardType = view.findViewById(R.id.tvCardType) as TextView
        var tvState = view.findViewById(R.id.tvState) as TextView
        var tvNumber = view.findViewById(R.id.tvNumber) as TextView

        var rlUpDown = view.findViewById(R.id.rlUpDown) as RelativeLayout
        var ivUpDown = view.findViewById(R.id.ivUpDown) as ImageView
        var llButtom = view.findViewById(R.id.llButtom) as LinearLayout
        var tvPast = view.findViewById(R.id.tvPast) as TextView
        var tvUnPast = view.findViewById(R.id.tvUnPast) as TextView
        var tvUserName =    view.findViewById(R.id.tvUserName) as TextView
        var tvUserInfo =    view.findViewById(R.id.tvUserInfo) as TextView
    }
}
