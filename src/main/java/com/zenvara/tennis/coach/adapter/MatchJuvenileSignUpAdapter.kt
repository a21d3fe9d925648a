/*
 * Shows the members of a juvenile match sign-up as a grid of cards, with an optional "add
 * teammate" card after them. getItemCount decides whether that card exists and stores the choice
 * in visible. onBindViewHolder reads visible to tell member rows from the add row, so binding
 * relies on getItemCount having run for the current list. Clicks go to the listener as a numeric
 * code plus the adapter position. getIds joins the members' ids into a comma-separated string.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.MatchUserVo

class MatchJuvenileSignUpAdapter(val mContext: Context, val num: Int, var list: List<MatchUserVo?>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<MatchJuvenileSignUpAdapter.Item>() {

    /**
     * Written by getItemCount; true while the trailing add card is counted as an item.
     */
    var visible=true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_match_juvenile_signup, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return  Item(view)
    }

    // A trailing "add teammate" item is shown unless num is 2 and two members are already listed
    override fun getItemCount(): Int {
        list.size
        // Example: num 2 with members A and B gives 2 items and no add card, while num 2 with one
        // member gives 2 items, the second being the add card. Any num other than 2 gives
        // list.size + 1.
        return if(num==2&&list.size==2){visible=false
            list.size
        }else {visible=true
            list.size+1}
    }

    // Click codes: 1 = member, 3 = delete member, 2 = add teammate
    override fun onBindViewHolder(holder: Item, position: Int) {
        try{
            var bean:MatchUserVo?=null
            // With the add card counted, the position equal to list.size has no member, so bean
            // stays null and the add-card branch below runs. For example, two members give
            // positions 0 and 1 as members and 2 as the add card.
            if(visible){
                if (position<list.size){
                    bean=list[position]!!
                }
            }else{
                bean=list[position]!!
            }

                // Even positions show viewRight and odd ones hide it, so with three items
                // positions 0 and 2 show it.
                if (position%2==0){
                    holder.viewRight.visibility = View.VISIBLE
                }
                else{
                    holder.viewRight.visibility = View.GONE
                }
               if(bean!=null) {
                   GlideUtils.setImgCricle(mContext, bean.photo, holder.ivPhoto, R.drawable.ic_user_defoult_green)
                   holder.tvName.text = bean.playName
                   holder.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.textColorDark))
                   holder.tvCity.text = bean.cityName+"  |  "+ bean.age+"岁"
                   holder.tvCity.setTextColor(ContextCompat.getColor(mContext,R.color.textSubColor))
                   if (bean.male==1){
                       holder.ivSex.visibility=View.VISIBLE
                       holder.ivSex.setImageResource(R.drawable.ic_sex_man)
                   }else if(bean.male==2){
                       holder.ivSex.visibility=View.VISIBLE
                       holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
                   }else{
                       holder.ivSex.visibility=View.GONE
                   }
                   // The first member has no delete control; every later member gets one.
                   if (position==0){
                       holder.tvDel.visibility=View.GONE
                   }else{
                       holder.tvDel.visibility=View.VISIBLE
                   }
                   // Listeners are reassigned on each bind, replacing those left on a recycled
                   // holder, and report the position captured at this bind.
                   holder.rlUser.setOnClickListener {
                       listener.onItemClick(1,position)
                   }
                   holder.tvDel.setOnClickListener {
                       listener.onItemClick(3,position)
                   }
               }else{
                   // Clears views that a recycled member holder may have left visible before
                   // showing the add card.
                   holder.ivSex.visibility=View.GONE
                   holder.tvDel.visibility=View.GONE
                   holder.ivPhoto.setImageResource(R.drawable.ic_match_juvenile_team_add)
                   holder.tvName.text = "添加队友"
                   holder.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                   holder.tvCity.text = "须注册网球班"
                   holder.tvCity.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                   holder.rlUser.setOnClickListener {
                       listener.onItemClick(2,position)
                   }
               }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Appends each member's id and a comma, then drops the last character, so ids 5 and 9 yield
     * "5,9". A null entry or null id contributes "null". The list must be non-empty, since
     * otherwise substring gets an end index of -1 and throws.
     */
    fun  getIds():String{
        var ids=""
        for(item in list){
            ids += item?.id.toString() + ","
        }
        ids=ids.substring(0,ids.length-1)
        return  ids
    }

    class  Item(view: View): RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var rlUser: RelativeLayout = view.findViewById(R.id.rlUser)
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var ivSex: ImageView = view.findViewById(R.id.ivSex)
        var tvCity: TextView = view.findViewById(R.id.tvCity)
        var viewRight: View = view.findViewById(R.id.viewRight)
        var tvDel: TextView = view.findViewById(R.id.tvDel)
    }

}
