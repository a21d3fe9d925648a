/*
 * Shows a list of order beans as RecyclerView rows, each inflated from one layout and wrapped in
 * the Item holder, which looks up the row's child views once. Because holders are recycled,
 * onBindViewHolder first resets the bottom bar, state label, colors and text sizes to defaults. It
 * then picks the state label, the right-button text and a click code from venuesState, and inside
 * venuesState 3 also from state, type and cancelType. Each click goes to the supplied listener as
 * an action code plus the row position, so the caller does the actual handling. The logo field is
 * shared by all rows and is read on every bind.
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

class VenueMangerPeiXunOrderAdapter(val mContext: Context, val items: List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueMangerPeiXunOrderAdapter.Item>() {

    /**
     * One image for every row, read at bind time, so changing it only affects rows bound
     * afterwards unless the adapter is notified.
     */
    var logo: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var v: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_venuemange_bookingorder, parent, false)
        // Scaling runs once per created view, not on each bind, so a recycled row is not scaled
        // again.
        ESViewUtil.scaleContentView(v.findViewById(R.id.llBg))
        return Item(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding, such as a non-numeric state, is only printed, and the row
        // keeps whatever was set before the failure.
        try {
            var item: SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean = items.get(position)
            holder.tvSn.text = "订单编号: " + item.sn

            // Without this reset, a recycled row that once showed a button would keep it when
            // rebound to an order whose branch sets nothing, such as state 4 or an unknown
            // venuesState.
            holder.rlButtom.visibility = View.GONE
            holder.tvLeft.visibility = View.GONE
            holder.tvRight.visibility = View.GONE
            holder.viewButton.visibility = View.GONE
            holder.tvState.text = ""
            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
            holder.tvType.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvType.textSize = 12f
            holder.tvTime.textSize = 12f
            // venuesState is parsed again in each comparison. For example, venuesState "1" shows
            // the right button, and tapping it reports code 1 with this row's position.
            if (item.venuesState.toInt() == 1) {
                holder.tvState.text = "等待预订场地"
                holder.tvState.setTextColor(Color.parseColor("#EC802B"))
                holder.tvRight.text = "立即预订"
                holder.tvRight.setTextColor(mContext.resources.getColor(R.color.white))
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.setBackgroundResource(R.drawable.shape_bt_zhifu)

                holder.viewButton.visibility = View.VISIBLE
                holder.rlButtom.visibility = View.VISIBLE
                holder.tvRight.setOnClickListener {
                    listener.onItemClick(1, position)
                }

            } else if (item.venuesState.toInt() == 2) {
                holder.tvRight.text = "确认"
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.setTextColor(mContext.resources.getColor(R.color.white))

                holder.tvState.text = "通知场馆确认"
                holder.tvState.setTextColor(Color.parseColor("#EC802B"))
                holder.tvRight.setBackgroundResource(R.drawable.shape_bt_zhifu)
                holder.viewButton.visibility = View.VISIBLE
                holder.rlButtom.visibility = View.VISIBLE
                holder.tvRight.setOnClickListener {
                    listener.onItemClick(2, position)
                }


            } else if (item.venuesState.toInt() == 3) {
                // In venuesState 3 the button's color and stroke background are always set, but
                // the button is made visible only when state is 3. Other state values change only
                // the label.
                holder.tvRight.setTextColor(Color.parseColor("#EC802B"))
                holder.tvRight.setBackgroundResource(R.drawable.bg_storke_ec802b)
                holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                if (item.state.toInt() == 3) {
                    holder.viewButton.visibility = View.VISIBLE
                    holder.rlButtom.visibility = View.VISIBLE
                    holder.tvRight.visibility = View.VISIBLE
                    // Type 7 reports code 4 and every other type reports code 3. For example, type
                    // 5 gets the second label and sends 3 to the listener.
                    if (item.type == 7) {
                        holder.tvRight.text = "取消预订"
                        holder.tvRight.setOnClickListener {
                            listener.onItemClick(4, position)
                        }
                    } else {
                        holder.tvRight.text = "恶劣天气取消"
                        holder.tvRight.setOnClickListener {
                            listener.onItemClick(3, position)
                        }
                    }
                    // Types 1, 2, 5 and 7 get one label and types 3 and 4 another. Any other type
                    // keeps the empty label from the reset while still showing the button.
                    if (item.type == 1 || item.type == 2 || item.type == 5 || item.type == 7) {
                        // 已预订
                        holder.tvState.text = "已预订"
                        holder.tvState.setTextColor(Color.parseColor("#EC802B"))
                    } else if (item.type == 3 || item.type == 4) {
                        holder.tvState.text = "已确认"
                        holder.tvState.setTextColor(Color.parseColor("#EC802B"))
                    }
                } else if (item.state.toInt() == 4) {
                    // 取消
                    if (item.cancelType.toInt() == 1) {
                        holder.tvState.text = "用户已取消"
                    } else if (item.cancelType.toInt() == 2) {
                        holder.tvState.text = "场馆已取消"
                    } else if (item.cancelType.toInt() == 3) {
                        holder.tvState.text = "系统取消"
                    }
                } else if (item.state.toInt() == 5) {
                    holder.tvState.text = "已结束"
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                } else if (item.state.toInt() == 6) {
                    holder.tvState.text = "未成功"
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                } else if (item.state.toInt() == 1) {
                    holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
                    holder.tvState.text = "待付款"
                }
            } else {
                // Any venuesState other than 1 to 3 shows no state label and no bottom bar.
                holder.tvState.text = ""
            }
            // The same shared logo is loaded for every order, and the 4 is passed through
            // unchanged to GlideUtils.
            GlideUtils.setImgCricle2(logo, holder.ivIcon, 4)
            holder.tvName.text = item.name
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
            holder.tvName.paint.isFakeBoldText = true
            // Only the first sku item is displayed. An empty skuOrderItemVos list gives a blank
            // type and time instead of throwing.
            val firstItem = item.skuOrderItemVos.firstOrNull()
            holder.tvType.text = if (firstItem == null) {
                ""
            } else if (firstItem.skuType.contains("等")) {
                firstItem.skuType
            } else {
                firstItem.skuSN + " " + firstItem.skuType
            }
            holder.tvTime.text = if (firstItem == null) "" else firstItem.skuTime.toString()

            // A tap anywhere on the row reports code 5 whatever the state, while the right button
            // reports codes 1 to 4.
            holder.llBg.setOnClickListener {
                listener.onItemClick(5, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each child is looked up once when the holder is built, so binding does not search the view
     * tree. Every id must exist in the inflated layout, because assigning a missing view to these
     * non-null properties throws.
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
}
