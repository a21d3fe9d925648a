/*
 * Shows a fixed four-row page in a RecyclerView: a top row with a video/image pager, product name,
 * venue address list, remaining-places text and a count badge, then a training-details row, a gift
 * row and a message row. getItemViewType returns the position, so onCreateViewHolder builds one
 * holder kind per row and onBindViewHolder switches on that same index, binding only when the
 * holder has the expected type. The only mutable state is count, changed through setCardCount,
 * which rebinds every row. setBg keeps the two tab labels in step with the pager, whether the user
 * taps a label or swipes. Taps on two top-row areas post EventBus messages instead of acting
 * locally.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.coach.fragment.ChildrenImgFragment
import com.zenvara.tennis.coach.fragment.ChildrenMoviewFragment
import com.zenvara.tennis.util.tool.BusMessage

import org.greenrobot.eventbus.EventBus

/**
 * name fills the top row's title, lastnum drives the places text, venues feeds the address list
 * and fm hosts the pager's fragments.
 */
class VenueChildrenSeeAdapter(
    val mContext: Context,
    val fm: FragmentManager,
    val name: String,
    val lastnum: Int,
    var venues: MutableList<PonyProductVenuesBindingSearchVo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * An empty string hides the badge. Setting it through setCardCount is what triggers the rebind
     * that shows it.
     */
    var count = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Because the view type equals the position and there are four rows, only 0 to 3 occur
        // here. Any other value still gets a MsgHolder.
        return when (viewType)
        {
            0 ->
            {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_venue_children_see_top, parent, false)
                ESViewUtil.scaleContentView(view.findViewById(R.id.llTopBg))
                TopHolder(view)

            }
            1 ->
            {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_venue_children_see_details, parent, false)
                ESViewUtil.scaleContentView(view.findViewById(R.id.llDetailsBg))
                DeatilsHolder(view)
            }
            // Gift rows reuse the details layout, so GiftHolder looks up the same ids as
            // DeatilsHolder.
            2 ->
            {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_venue_children_see_details, parent, false)
                ESViewUtil.scaleContentView(view.findViewById(R.id.llDetailsBg))
                GiftHolder(view)
            }
            3 ->
            {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_venue_children_see_msg, parent, false)
                ESViewUtil.scaleContentView(view.findViewById(R.id.llMsgBg))
                MsgHolder(view)

            }
            else ->
            {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_venue_children_see_msg, parent, false)
                ESViewUtil.scaleContentView(view.findViewById(R.id.llMsgBg))
                MsgHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The `is` checks below skip binding if a holder of another kind ever arrives at this
        // position.
        when (position)
        {
            0 ->
            {
                if (holder is TopHolder)
                {
                    holder.rlTop.visibility = View.VISIBLE
                    // Width and height both take the application width, so the top area is a
                    // square as wide as the screen.
                    val lp = holder.rlTop.layoutParams
                    lp.width = TennisApplication.width
                    lp.height = TennisApplication.width
                    holder.rlTop.layoutParams = lp

                    holder.tvProductName.text = name

                    // A new layout manager and address adapter are created on every bind of this
                    // row.
                    holder.rvAddress.layoutManager = LinearLayoutManager(mContext)
                    val venuesAdapter = VenueChildrenSeeAddressAdapter(mContext, venues)
                    holder.rvAddress.adapter = venuesAdapter


                    // Fragment order fixes the page indexes: 0 is video and 1 is images.
                    // onPageSelected and the two tab click handlers rely on these indexes.
                    val fList = ArrayList<Fragment>()
                    fList.add(ChildrenMoviewFragment())
                    fList.add(ChildrenImgFragment())
                    val title = ArrayList<String>()
                    title.add("视频")
                    title.add("图片")
                    val fragmentAdapter = BasePageAdapter(fm, title, fList, Bundle())
                    holder.pager.adapter = fragmentAdapter
                    // Clearing first stops listeners from piling up when the row is bound again,
                    // for example after setCardCount calls notifyDataSetChanged.
                    holder.pager.clearOnPageChangeListeners()
                    holder.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener
                    {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        )
                        {

                        }

                        // Restyles the matching tab when the user swipes to a page. Other indexes
                        // do nothing.
                        override fun onPageSelected(position: Int)
                        {
                            when (position)
                            {
                                0 -> setBg(holder.tvMovie, holder)
                                1 -> setBg(holder.tvImg, holder)
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int)
                        {

                        }
                    })

                    // The tab is styled before the page is switched. If the page actually changes,
                    // onPageSelected calls setBg again with the same label.
                    holder.tvMovie.setOnClickListener {
                        this.setBg(holder.tvMovie, holder)
                        holder.pager.currentItem = 0
                    }

                    holder.tvImg.setOnClickListener {
                        this.setBg(holder.tvImg, holder)
                        holder.pager.currentItem = 1
                    }

                    holder.ivTagSee.setOnClickListener {
                        // The receiver tells the two top-row buttons apart by the offset added to
                        // BASETASK: 1 here, 2 below.
                        EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK + 1))
                    }

                    holder.ivCountSee.setOnClickListener {
                        EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK + 2))
                    }

                    // With lastnum 3 the text reads "余3个名额". A value of 0 or less shows "名额已满"
                    // instead.
                    holder.tvLastNum.text = if (lastnum > 0) "余" + lastnum +
                            "个名额" else "名额已满"

                    holder.tvCount.text = count
                    // An empty count hides the badge entirely rather than showing a blank view.
                    holder.tvCount.visibility = if (count.isNullOrEmpty()) View.GONE else View.VISIBLE

                }
            }
            1 ->
            {
                if (holder is DeatilsHolder)
                {
                    // The subtitle is cleared because this row has no message. The gift row sets
                    // one on the same shared view.
                    holder.tvTitle.text = "训练详情"
                    holder.tvMsg.text = ""

                    holder.rvDeatils.layoutManager = LinearLayoutManager(mContext)
                    // The detail adapter takes only the context, so this adapter passes no data to
                    // the list.
                    val detailAdapter = VenueChildrenSeeDetailAdapter(mContext)
                    holder.rvDeatils.adapter = detailAdapter

                }
            }
            2 ->
            {
                if (holder is GiftHolder)
                {
                    holder.tvTitle.text = "自助礼包"
                    holder.tvMsg.text = "场馆有专用试训拍提供"
                    holder.rvDeatils.layoutManager = LinearLayoutManager(mContext)
                    val detailAdapter = VenueChildrenSeeGiftAdapter(mContext)
                    holder.rvDeatils.adapter = detailAdapter

                }
            }
            3 ->
            {
                // Nothing is bound here, so the message row shows only what its inflated layout
                // contains.
                if (holder is MsgHolder)
                {

                }
            }
        }

    }

    // Highlights the selected tab (video / image) and resets the other one
    fun setBg(view: TextView, holder: TopHolder)
    {
        // Both labels are reset before the chosen one is highlighted. Since view is one of those
        // two labels, reversing the order would wipe out the highlight.
        holder.tvMovie.setBackgroundResource(R.drawable.bg_white_radius_all)
        holder.tvImg.setBackgroundResource(R.drawable.bg_white_radius_all)

        holder.tvMovie.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
        holder.tvImg.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))

        view.setBackgroundResource(R.drawable.bg_children_video)
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Stores the badge text and rebinds all four rows. The top row's pager adapter, listeners and
     * address adapter are rebuilt in the process.
     */
    fun setCardCount(count: String)
    {
        this.count = count
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int
    {
        // The row count is fixed and does not depend on venues or any other data.
        return 4
    }

    // Every position has its own view type
    override fun getItemViewType(position: Int): Int
    {
        return position
    }

    /**
     * Holds the views of the top row that onBindViewHolder and setBg read and write.
     */
    class TopHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var llTopBg: LinearLayout = view.findViewById(R.id.llTopBg)
        var rlTop: RelativeLayout = view.findViewById(R.id.rlTop)
        var pager: ViewPager = view.findViewById(R.id.pager)
        var tvLastNum: TextView = view.findViewById(R.id.tvLastNum)
        var tvMovie: TextView = view.findViewById(R.id.tvMovie)
        var tvImg: TextView = view.findViewById(R.id.tvImg)
        var tvProductName: TextView = view.findViewById(R.id.tvProductName)
        var ivShare: ImageView = view.findViewById(R.id.ivShare)
        var tvProductMsg: TextView = view.findViewById(R.id.tvProductMsg)
        var ivTagSee: RelativeLayout = view.findViewById(R.id.ivTagSee)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var ivCountSee: RelativeLayout = view.findViewById(R.id.ivCountSee)
        var tvAddressMsg: TextView = view.findViewById(R.id.tvAddressMsg)
        var rvAddress: RecyclerView = view.findViewById(R.id.rvAddress)
    }

    /**
     * Its fields match GiftHolder because both inflate the same details layout.
     */
    class DeatilsHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var llDetailsBg: LinearLayout = view.findViewById(R.id.llDetailsBg)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvMsg: TextView = view.findViewById(R.id.tvMsg)
        var rvDeatils: RecyclerView = view.findViewById(R.id.rvDeatils)
    }

    class GiftHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var llDetailsBg: LinearLayout = view.findViewById(R.id.llDetailsBg)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvMsg: TextView = view.findViewById(R.id.tvMsg)
        var rvDeatils: RecyclerView = view.findViewById(R.id.rvDeatils)
    }

    /**
     * Wraps the message row. Its fields are looked up but not bound.
     */
    class MsgHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var llMsgBg: LinearLayout = view.findViewById(R.id.llMsgBg)
        var tvMsg: TextView = view.findViewById(R.id.tvMsg)
    }
}
