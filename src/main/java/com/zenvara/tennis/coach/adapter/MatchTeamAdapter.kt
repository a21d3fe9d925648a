/*
 * Shows a match's team players as a RecyclerView list, one row per entry of the given list.
 * onCreateViewHolder inflates item_match_team and scales its llBg container once, and Item caches
 * the row's views so that binding only fills them. onBindViewHolder loads the circular photo,
 * name, sex icon, city and three numbers, and sets a row tap that opens FeatureDetailActivity with
 * the entry's id under "featureID". The isRelease flag decides whether a dial button shows, and
 * tapping that button opens the phone dialer with the entry's mobile number.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchTeamBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.information.FeatureDetailActivity

/**
 * 队员列表适配器
 */
class MatchTeamAdapter(val mContext: Context, var list: List<MatchTeamBean.MatchteamcommonviewvoBean.MatchValueCommonVosBean>, var isRelease: Boolean) :
        RecyclerView.Adapter<MatchTeamAdapter.Item>() {

    //item 的数据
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

        val tvBonus: TextView = view.findViewById<TextView>(R.id.tv_bonus)
        /**
         * Dial button; its visibility and click handler are set on every bind.
         */
        val iv_call: ImageView = view.findViewById<ImageView>(R.id.iv_call)

    }

    /**
     * 创建显示的item条目
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the RecyclerView to add the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_match_team, parent, false)
        // Scaling runs once per created row rather than per bind, so recycled rows are not scaled
        // a second time.
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: Item, position: Int) {
        // An exception while filling the row's data is printed and the rest of this block is
        // skipped, so the row keeps whatever an earlier bind left; the call-button code below
        // still runs.
        try {
            var bean = list[position]

            GlideUtils.setImgCricle(mContext, bean.photo, holder.ivPhoto, R.drawable.ic_user_defoult_blue)
            holder.tvName.text = bean.playName
            // male 1 shows the man icon, 2 the woman icon, and any other value hides it; every
            // branch sets visibility because a recycled row keeps its earlier state.
            if (bean.male == 1) {
                holder.ivSex.visibility = View.VISIBLE
                holder.ivSex.setImageResource(R.drawable.ic_sex_man)
            } else if (bean.male == 2) {
                holder.ivSex.visibility = View.VISIBLE
                holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
            } else
                holder.ivSex.visibility = View.GONE

            // Only the last row hides its divider; with 5 entries, position 4 hides it and
            // positions 0–3 show it.
            if (position == list.size - 1) {
                holder.viewline.visibility = View.GONE
            } else
                holder.viewline.visibility = View.VISIBLE


            holder.tvAddress.text = bean.cityName
            // The win count, ranking and score pass through NumberUtil.subZeroAndDot before
            // display.
            holder.tvMoney.text = NumberUtil.subZeroAndDot(bean.winCount)
            holder.tvRinking.text = NumberUtil.subZeroAndDot(bean.ranking)
            holder.tvSoure.text = NumberUtil.subZeroAndDot(bean.scores)
            // The listener is replaced on each bind and captures this bind's bean, so a recycled
            // row opens its current entry.
            holder.llBg.setOnClickListener { view ->
                val bundle = Bundle()
                bundle.putString("featureID", bean.id)

                var intent = Intent(mContext, FeatureDetailActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // isRelease is a var read at every bind, so changing it affects rows bound after the
        // change.
        if (isRelease) {
            holder.iv_call.setImageResource(R.mipmap.icon_call_blu)
            holder.iv_call.visibility = View.VISIBLE
        } else {
            holder.iv_call.visibility = View.GONE
        }



        // The entry is looked up at tap time by the bind-time position, in whatever list the
        // adapter holds then; ACTION_DIAL only opens the dialer with the number filled in.
        holder.iv_call.setOnClickListener {
            //打电话
            var intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list[position].mobile))
            mContext.startActivity(intent)
        }
    }
}
