/*
 * Lists training-class income entries, one row per item, showing the payer's photo and nickname,
 * the time added and the amount. Rows are inflated and scaled once in onCreateViewHolder and
 * filled by position in onBindViewHolder.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyUserIncomeDetailSearchVo
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * 训练课的收益
 */
class MyTrainningMoneyAdapter(val mContext: Context, val items: List<PonyUserIncomeDetailSearchVo>):
        RecyclerView.Adapter<MyTrainningMoneyAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_my_trainning_money, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * No try block wraps binding, so exceptions from these calls propagate to RecyclerView.
     */
    override fun onBindViewHolder(holder: Item, position: Int) {
        var bean = items.get(position)

        holder.tvName.text = bean.nickname
        GlideUtils.setImgCricle(mContext, bean.photo, holder.ivPhoto)

        holder.tvTime.text = bean.addTime
        // The amount is passed through NumberUtil.subZeroAndDot before it is shown rather than set
        // directly.
        holder.tvAmount.text = NumberUtil.subZeroAndDot(bean.amount)
    }

    /**
     * Holder that finds each row view once at creation; rlBg is the same view scaled in
     * onCreateViewHolder.
     */
    class Item (view: View): RecyclerView.ViewHolder(view){
        var rlBg: RelativeLayout
        var ivPhoto: ImageView
        var tvName: TextView
        var tvTime: TextView
        var tvAmount: TextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            ivPhoto = view.findViewById(R.id.ivPhoto)
            tvName = view.findViewById(R.id.tvName)
            tvTime = view.findViewById(R.id.tvTime)
            tvAmount = view.findViewById(R.id.tvAmount)
        }
    }
}
