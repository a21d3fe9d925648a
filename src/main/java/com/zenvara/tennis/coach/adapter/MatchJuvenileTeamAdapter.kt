/*
 * Lists the members of a juvenile match team, one row each with photo, name, sex icon, age, win
 * count, ranking and scores. Each bind fills these from the bean at that position and hides the
 * divider under the final row. When isRelease is true, the row also shows a call button that opens
 * the dialer on the member's mobile number.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class MatchJuvenileTeamAdapter(val mContext: Context, var list: List<MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean>, var isRelease:Boolean) : RecyclerView.Adapter<MatchJuvenileTeamAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_match_team, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val bean = list[position];
            GlideUtils.setImgCricle(mContext, bean.photo, holder.ivPhoto, R.drawable.ic_user_defoult_green)

            holder.tvName.setText(bean.playName)

            // male 1 shows the man icon, 2 the woman icon, and any other value hides the icon.
            if (bean.male == 1) {
                holder.ivSex.visibility = View.VISIBLE
                holder.ivSex.setImageResource(R.drawable.ic_sex_man)
            } else if (bean.male == 2) {
                holder.ivSex.visibility = View.VISIBLE
                holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
            } else {
                holder.ivSex.visibility = View.GONE
            }

            holder.tvAddress.setText("" + bean.age+"岁")
            // Win count, ranking and scores are all passed through NumberUtil.subZeroAndDot before
            // display.
            holder.tvMoney.setText(NumberUtil.subZeroAndDot(bean.winCount))
            holder.tvRinking.setText(NumberUtil.subZeroAndDot(bean.ranking))
            holder.tvSoure.setText(NumberUtil.subZeroAndDot(bean.scores))
            // Only the last row hides its divider; with three members, position 2 is the one
            // without it.
            if (position==list.size-1) {
                holder.viewline.visibility=View.GONE
            }else{
                holder.viewline.visibility=View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // This sits outside the try block, so the call button's visibility is set even when
        // filling the row above throws.
        if (isRelease){
            holder.iv_call.setImageResource(R.mipmap.icon_call_blu)
            holder.iv_call.visibility=View.VISIBLE
        }else{
            holder.iv_call.visibility=View.GONE
        }

        // The listener is attached even while the button is hidden. It reads list[position] at
        // click time, so it uses whatever list is assigned then.
        holder.iv_call.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            //需要拨打的号码
            intent.setData(Uri.parse("tel:" + list[position].mobile))
            //启动
            mContext.startActivity(intent)
        }


    }


    /**
     * Holds the row's views, looked up once per inflated view so that binding does not search the
     * layout again.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var ivSex: ImageView = view.findViewById(R.id.ivSex)
        var tvAddress: TextView = view.findViewById(R.id.tvAddress)
        var llz: LinearLayout = view.findViewById(R.id.llz)
        var tvMoney: TextView = view.findViewById(R.id.tvMoney)
        var llP: LinearLayout = view.findViewById(R.id.llP)
        var tvRinking: TextView = view.findViewById(R.id.tvRinking)
        var llValue: LinearLayout = view.findViewById(R.id.llValue)
        var tvSoure: TextView = view.findViewById(R.id.tvSoure)
        var viewline: View = view.findViewById(R.id.viewline)
        val tvBonus: TextView = view.findViewById(R.id.tv_bonus)
        val iv_call: ImageView = view.findViewById(R.id.iv_call)
    }

}
