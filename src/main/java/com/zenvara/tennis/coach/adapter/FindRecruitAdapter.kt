/*
 * Fills a RecyclerView with a city header row followed by one row per job post, and opens that
 * post's details screen when a post row is tapped. Positions are shifted by one: getItemViewType
 * marks position 0 as the header, onCreateViewHolder picks the holder from that type, and
 * onBindViewHolder reads items[position - 1] for every later row.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.RecruitDetailsActivity
import com.zenvara.tennis.coach.bean.JobPostSearchVo
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * cityName is shown in the header row and, together with cityId, is passed on to every details
 * screen opened from this list; items is only read here, never changed.
 */
class FindRecruitAdapter(val mContext: Context, val items: List<JobPostSearchVo>, val cityId: String, val cityName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only view type 1 gets the City header layout; any other type value, not just 3, gets the job
     * post layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding = LayoutInflater.from(mContext).inflate(R.layout.item_find_recruit_city, parent, false)
            ESViewUtil.scaleContentView(binding.findViewById(R.id.rlBg))
            holder = City(binding)
        } else {
            val holderView = LayoutInflater.from(mContext).inflate(R.layout.item_find_recruit, parent, false)
            ESViewUtil.scaleContentView(holderView.findViewById(R.id.llBg))
            holder = Item(holderView)
        }
        return holder
    }

    /**
     * The extra row is the header, so an empty items list still shows the city header alone (a
     * count of 1).
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Any exception while binding is only printed, and the row then keeps whatever text and
     * listeners were set before the failure, including values left over from a reused holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (getItemViewType(position) == 1) {
                if (holder is City) {
                    holder.tvCity.text = cityName
                }
            } else if (holder is Item) {
                // Position 1 maps to items[0] because the header occupies position 0.
                val vo = items[position - 1]
                val lps = holder.ivImg.layoutParams
                // The integer math runs left to right. With a TennisApplication.width of 1080 the
                // image is 1080 * 8 / 75 = 115 wide and 115 * 3 / 4 = 86 tall, a 4:3 box sized
                // from that value rather than from the layout file.
                lps.width = TennisApplication.width * 8 / 75
                lps.height = TennisApplication.width * 8 / 75 * 3 / 4
                holder.ivImg.layoutParams = lps

                // A tag of exactly "1" picks the first label; any other value, null included,
                // picks the second.
                holder.tvTile.text = vo.name + "  " + if ("1" == vo.tag) "全职 " else "兼职"

                holder.tvPay.text = vo.salary

                holder.tvTime.text = "发布日期:  " + vo.addTime

                holder.tvCity.text = vo.cityShortName


                holder.tvVenueName.text = vo.venuesName

                holder.tvVenueAddress.text = vo.venuesAddress

                GlideUtils.setImg(mContext, vo.logo, holder.ivImg)


                // The lambda captures this row's vo, so each bind replaces the listener and a
                // reused holder always opens the post it currently shows.
                holder.llBg.setOnClickListener {
                    val intent = Intent(mContext, RecruitDetailsActivity::class.java)
                    intent.putExtra("id", vo.id)
                    intent.putExtra("cityId", cityId)
                    intent.putExtra("cityName", cityName)
                    mContext.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // The first row is the city header, the rest are job posts
    override fun getItemViewType(position: Int): Int {
        // Only the value 1 is checked in onCreateViewHolder; 3 just has to differ from it.
        return if (position == 0) {
            1
        } else {
            3
        }
    }


    /**
     * Each view is looked up once, in init, so binding needs no further findViewById calls.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout
        var tvTile: TextView
        var tvPay: TextView
        var tvTime: TextView
        var ivImg: ImageView
        var tvVenueName: TextView
        var tvVenueAddress: TextView
        var tvCity: TextView


        init {
            llBg = view.findViewById(R.id.llBg)
            tvTile = view.findViewById(R.id.tvTile)
            tvPay = view.findViewById(R.id.tvPay)
            tvTime = view.findViewById(R.id.tvTime)
            ivImg = view.findViewById(R.id.ivImg)
            tvVenueName = view.findViewById(R.id.tvVenueName)
            tvVenueAddress = view.findViewById(R.id.tvVenueAddress)
            tvCity = view.findViewById(R.id.tvCity)

        }
    }

    /**
     * The holder for the header row; rlBg is looked up, but onBindViewHolder writes only tvCity.
     */
    class City(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout
        var tvCity: TextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            tvCity = view.findViewById(R.id.tvCity)

        }
    }
}
