/*
 * Binds Activities items into item_activities cards, one per list entry, in the order of the list.
 * Tapping a card passes that item's id to onItemClickListener. The title comes from a format
 * string that is loaded lazily. The isAbout flag switches the card to a layout that also shows the
 * member price.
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Activities
import com.zenvara.tennis.util.tool.NumberUtil
import java.util.ArrayList

class ActivitiesAdapter(val c: Context,
                        val list:ArrayList<Activities>,
                        var isAbout:Boolean=false,
                        val onItemClickListener:(id:String)->Unit)
    :RecyclerView.Adapter<ActivitiesAdapter.ActivityHolder>(){

    /**
     * Both format strings are read once, on first use. If resources is null, the title text is
     * simply not set.
     */
    private val activityTitle by lazy {
        c.resources?.getString(R.string.match_title)
    }
    private val rmbPrice by lazy {
        c.resources?.getString(R.string.RMB_price)
    }
    /**
     * Scaling runs once per created holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        return ActivityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_activities,parent,false).also {
            ESViewUtil.scaleContentView(it.findViewById<RelativeLayout>(R.id.rlActivitiesContainer))
        })
    }

    override fun getItemCount(): Int=list.size

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ActivityHolder(val view: View):RecyclerView.ViewHolder(view){
        private val img:ImageView=view.findViewById(R.id.ivActivityCover)
        private val state:TextView=view.findViewById(R.id.tvActivityState)
        private val city:TextView=view.findViewById(R.id.tvActivityCity)
        private val name:TextView=view.findViewById(R.id.tvActivityName)
        private val date:TextView=view.findViewById(R.id.tvActivityDate)
        private val address:TextView=view.findViewById(R.id.tvActivityAddress)
        private val price:TextView=view.findViewById(R.id.tvActivityPrice)
        private val stars:TextView=view.findViewById(R.id.tvStars)
        private val llStarFirePrice:LinearLayout=view.findViewById(R.id.llStarFirePrice)
        private val starFirePrice:TextView=view.findViewById(R.id.tvStarFirePrice)
        private val rmbSymbol:TextView=view.findViewById(R.id.tvRMBSymbol)

        fun bind(a:Activities){
            view.setOnClickListener {
                onItemClickListener(a.id)
            }
            Glide.with(c).load(a.iverticalImg).into(img)
            // State 1 and state 2 each get their own label; every other value, including unknown
            // ones, gets the third label.
            state.text=when(a.state){
                1->"可售中"
                2->"已结束"
                else->"已取消"
            }
            city.text=a.cityName
            activityTitle?.run {
                name.text=String.format(this,a.title)
            }

            date.text=a.cycle
            address.text=a.address
            price.text=NumberUtil.subZeroAndDot(a.price)
            stars.text=a.joinScore.toString()
            // With isAbout set, the member-price row and the currency symbol are made visible and
            // the price is drawn at 18sp; otherwise the price is drawn at 13sp.
            if(isAbout){
                starFirePrice.text=NumberUtil.subZeroAndDot(a.memberPrice)
                llStarFirePrice.visibility=View.VISIBLE
                rmbSymbol.visibility=View.VISIBLE
                price.textSize=18f
            }else{
                price.textSize=13f
            }

        }

    }
}
