/*
 * Lists, for each venue, the discounts a member product grants. Each row shows the venue name and
 * one line of text. That line is built from the four fees discountFeeA to discountFeeD, each
 * placed after its own label and formatted by getZhe.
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
import com.zenvara.tennis.coach.bean.VenueVipProductViewBean
import com.zenvara.tennis.util.tool.NumberUtil

import java.text.DecimalFormat

class VipVenueQuanYiAdapter(val mContext: Context, val items:List<VenueVipProductViewBean.MemberproductvenuesvoBean.MemberProductVenuesFeeListVosBean>):RecyclerView.Adapter<VipVenueQuanYiAdapter.Item>(){

    class Item(val view: View):RecyclerView.ViewHolder(view){
        var llBg:LinearLayout= view.findViewById(R.id.llBg)
        var tvVenueName:TextView= view.findViewById(R.id.tvVenueName)
        var tvVipValue:TextView= view.findViewById(R.id.tvVipValue)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var mView=LayoutInflater.from(parent.context).inflate(R.layout.item_vip_quanyi,null)
        ESViewUtil.scaleContentView(mView.findViewById(R.id.llBg));
        return Item(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try{
            var bean=items[position]

            holder.tvVenueName.text=bean.venuesName
            // Labels and fees keep a fixed order: A follows the first label, B the second, C the
            // third and D the fourth. getZhe's trailing spaces separate each value from the next
            // label.
            var sb=StringBuffer()
            sb.append("室内 ").append(getZhe(bean.discountFeeA)).append("顶棚 ").append(getZhe(bean.discountFeeB))
              .append("露天 ").append(getZhe(bean.discountFeeC)).append("其他 ").append(getZhe(bean.discountFeeD))
            holder.tvVipValue.text=sb.toString()

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun getZhe(d:Double):String{
        // The "0.0" pattern keeps exactly one decimal, so 8.46 becomes "8.5" and 9.0 stays "9.0".
        // NumberUtil.subZeroAndDot then processes that string before the 折 suffix is appended.
        var df=DecimalFormat("0.0")
        return NumberUtil.subZeroAndDot(df.format(d))+"折   "
    }
}
