/*
 * Binds a list of venue-manager order records into RecyclerView rows. Each row shows a shared logo
 * and title, the order name, the first SKU's details and a status label, sometimes with an action
 * button. onCreateViewHolder inflates and scales the row, Item keeps its views, and
 * onBindViewHolder resets each recycled row before applying the branch chosen by venuesState,
 * state, type and cancelType. Taps go to the listener as an action code plus the adapter position,
 * so the caller decides what each code means. logo and name are read on every bind, so they should
 * be set before the list is shown or refreshed.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SkuOrderSearchVenuesCenterBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils

class VenueMangerBookingOrderAdapter(mContext: Context, items: List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean>, listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueMangerBookingOrderAdapter.Item>() {

    val mContext: Context = mContext
    /**
     * Rows index straight into this list by position, and getItemCount reports its size.
     */
    val items: List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean> = items
    val listener: KotAdapterItemListener = listener
    /**
     * Shared by all rows: logo goes into each row's icon and name into each row's tvSn. Both stay
     * empty until the caller assigns them.
     */
    var logo: String = ""
    var name: String = ""
    /**
     * Holds the row's views, found once per inflated layout so that binding does not search the
     * view tree again.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {

        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvSn: TextView = view.findViewById(R.id.tvSn)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var viewButton: View = view.findViewById(R.id.viewButton)
        var rlButtom: RelativeLayout = view.findViewById(R.id.rlButtom)
        var tvRight: TextView = view.findViewById(R.id.tvRight)
        var tvLeft: TextView = view.findViewById(R.id.tvLeft)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venuemange_bookingorder, parent, false)
        // Scaling runs once when the row is created, on the llBg container, so binding a recycled
        // row does not scale it again.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception in binding is only printed, so the
        // row keeps whatever was set before the failure.
        try {
            val bean = items[position]

            holder.tvSn.text = name

            /**
             * 隐藏下面的按钮
             */
            holder.rlButtom.visibility = View.GONE
            // A recycled holder keeps the last row's visibility, colors and text sizes. Each bind
            // starts from this baseline, and the branches below only make parts visible again.
            holder.tvLeft.visibility = View.GONE
            holder.tvRight.visibility = View.GONE
            holder.viewButton.visibility = View.GONE
            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
            holder.tvType.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvType.setTextSize(12f)
            holder.tvTime.setTextSize(12f)

            //状态 1待预订场地
            // 2待关注
            when (bean.venuesState.toInt()) {

                // Rows waiting for a venue booking always show the right button, which reports
                // action code 1.
                1 -> {
                    holder.tvState.text = "等待预订场地"
                    holder.tvState.setTextColor(Color.parseColor("#FF7600"))
                    holder.tvRight.text = "立即预订"
                    holder.tvRight.setTextColor(mContext.resources.getColor(R.color.white))
                    holder.tvRight.visibility = View.VISIBLE
                    holder.tvRight.setBackgroundResource(R.drawable.shape_bt_zhifu)
                    holder.viewButton.visibility = View.VISIBLE
                    holder.rlButtom.visibility = View.VISIBLE
                    holder.tvRight.setOnClickListener {
                        listener.onItemClick(1, position)
                    }
                }
                2 -> {
                    holder.tvState.text = "待关注"
                    holder.tvState.setTextColor(Color.parseColor("#FF7600"))
                    // Only state 3 gets the acknowledge button with code 2. Any other state leaves
                    // the bottom area hidden by the reset.
                    if (bean.state.toInt() == 3){
                        holder.tvRight.text = "知道了"
                        holder.tvRight.visibility = View.VISIBLE
                        holder.tvRight.setBackgroundResource(R.drawable.shape_bt_zhifu)
                        holder.tvRight.setTextColor(mContext.resources.getColor(R.color.white))
                        holder.viewButton.visibility = View.VISIBLE
                        holder.rlButtom.visibility = View.VISIBLE
                        holder.tvRight.setOnClickListener {
                            listener.onItemClick(2, position)
                        }
                    }
                }
                3 -> {
                    // The right button gets the outlined look first, but it only becomes visible
                    // when state is 3.
                    holder.tvRight.setTextColor(Color.parseColor("#ffff7800"))
                    holder.tvRight.setBackgroundResource(R.drawable.bg_yellow_line_all)
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                    if (bean.state.toInt() == 3) {

                        holder.viewButton.visibility = View.VISIBLE
                        holder.rlButtom.visibility = View.VISIBLE
                        holder.tvRight.visibility = View.VISIBLE

                        // With state 3, type picks both the button and the label. Type 2 shows the
                        // weather-cancel button (code 3) with 已预订. Type 7 shows the plain cancel
                        // button (code 4), also with 已预订. Type 3 shows code 3 with 已确认.
                        if (bean.type != 7)
                        {
                            holder.tvRight?.text = "恶劣天气取消"
                            holder.tvRight?.setOnClickListener {
                                listener.onItemClick(3, position)
                            }
                        }else{
                            holder.tvRight?.text = "取消预订"
                            holder.tvRight?.setOnClickListener {
                                listener.onItemClick(4, position)
                            }
                        }

                        //已预订（真实预订成功）
                        if (bean.type == 1 || bean.type == 2 || bean.type == 5|| bean.type == 7) {
                            holder.tvState.text = "已预订"
                            holder.tvState.setTextColor(Color.parseColor("#FF7600"))
                        }
                        //志愿者or裁判是已确认状态
                        else if (bean.type == 3 || bean.type == 4) {
                            holder.tvState.text = "已确认"
                            holder.tvState.setTextColor(Color.parseColor("#FF7600"))
                        }
                        else {
                            // Types other than 1, 2, 3, 4, 5 and 7, such as 6, get an empty label
                            // while the button still shows.
                            holder.tvState.text = ""
                        }
                    }
                    else {
                        // Without state 3 no button appears. The label comes from state alone,
                        // except for state 4, where cancelType chooses who cancelled.
                        if (bean.state.toInt() == 6)
                        {
                            holder.tvState.text = "未成功"
                            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                        }
                        else if (bean.state.toInt() == 4)
                        {

                            if (bean.cancelType.toInt() == 1)
                            {
                                holder.tvState.text = "用户已取消"
                            }
                            else if (bean.cancelType.toInt() == 2)
                            {
                                holder.tvState.text = "场馆已取消"
                            }
                            else if (bean.cancelType.toInt() == 3)
                            {
                                holder.tvState.text = "系统取消"
                            }
                        }
                        else if (bean.state.toInt() == 5)
                        {
                            holder.tvState.text = "已结束"
                            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                        }
                        else if (bean.state.toInt() == 1)
                        {
                            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                            holder.tvState.text = "待付款"
                        }
                    }
                }

                else -> {
                    // venuesState values other than 1, 2 and 3 get no label and keep the bottom
                    // area hidden.
                    holder.tvState.text = ""
                }


            }

            when (bean.type) {

            }

            // Every row loads the same shared logo rather than an image from the order.
            GlideUtils.setImgCricle2(logo, holder.ivIcon, 4)
            holder.tvName.text = bean!!.name
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
            holder.tvName.paint.isFakeBoldText = true
            //如果skuType中含有"等"则直接显示，否则在前面拼接skuSN
            val firstItem = bean.skuOrderItemVos.firstOrNull()
            // Only the first SKU item is used, and an empty list blanks both type and time.
            // Example: skuType "A等" is shown as is, while skuSN "S1" with skuType "单打" shows "S1
            // 单打".
            holder.tvType.text = if (firstItem == null) "" else if (firstItem.skuType.contains("等")) firstItem.skuType else firstItem.skuSN   + " " + firstItem.skuType
            holder.tvTime.text = if (firstItem == null) "" else "${firstItem.skuTime}"

            // A tap anywhere on the row background reports code 5 with this position, separate
            // from the button codes 1 to 4.
            holder.llBg.setOnClickListener {
                listener.onItemClick(5, position)
            }

        }catch (e:Exception){
            e.printStackTrace()

        }


    }



}
