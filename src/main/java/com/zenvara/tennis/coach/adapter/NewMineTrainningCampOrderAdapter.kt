/*
 * Fills each row with one OrderDetailBeanRow and reports taps back through NewKotListener as a
 * code ("1" to "4") plus the row position. mType and isShowCard are set from outside and read on
 * every bind, so a change shows only after the rows are rebound. The holder keeps tvDelete's
 * inflated text, colours and background so that recycled rows can be returned to that look. Every
 * view that one branch changes is set again by the other branch, so recycled rows keep no stale
 * state.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.OrderDetailBeanRow
import com.zenvara.tennis.coach.listener.NewKotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class NewMineTrainningCampOrderAdapter(
    val mContext: Context,
    val items: List<OrderDetailBeanRow>,
    val listener: NewKotListener,
    val isActivity: Boolean
) :
    RecyclerView.Adapter<NewMineTrainningCampOrderAdapter.Item>() {
    /**
     * Read on every bind: "2" puts the address in tvTime instead of desc, and "8" or "10" shows
     * the tvChengji score button.
     */
    var mType: String = ""
    /**
     * Hides or shows tvDelete on every row at once. It must be set before the rows are bound or
     * rebound.
     */
    var isShowCard = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_order_new, parent, false)
        // Runs once for each inflated view, so recycled holders are not scaled a second time.
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout
        var tvNo: TextView
        var tvName: TextView
        var tvType: TextView
        var tvTime: TextView
        var ivIcon: ImageView
        var tvPrice: TextView
        var tvDelete: TextView
        var tvChengji: TextView
        /**
         * These three values are copied in init, before any bind. That lets the fallback branch
         * below undo the state 2 or 4 styling that a recycled holder may still carry.
         */
        val deleteText: CharSequence
        val deleteColors: ColorStateList
        val deleteBg: Drawable?

        init {
            llBg = view.findViewById(R.id.llBg)
            tvNo = view.findViewById(R.id.tvNo)
            tvPrice = view.findViewById(R.id.tvPrice)
            tvDelete = view.findViewById(R.id.tvDelete)
            ivIcon = view.findViewById(R.id.ivIcon)
            tvName = view.findViewById(R.id.tvName)
            tvType = view.findViewById(R.id.tvType)
            tvTime = view.findViewById(R.id.tvTime)
            tvChengji = view.findViewById(R.id.tv_chengji)
            deleteText = tvDelete.text
            deleteColors = tvDelete.textColors
            deleteBg = tvDelete.background
        }
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val item = items.get(position)
        holder.tvName.setText(item.name)
        holder.tvName.paint.setFakeBoldText(true)
        // Both branches put the nickname in tvType, and only tvTime differs. With mType "5", for
        // example, tvTime shows desc.
        if (mType.equals("2")) {
            holder.tvType.setText(item.userSimpVo.nickname)
            holder.tvTime.setText(item.address)
        } else {
            holder.tvType.setText(item.userSimpVo.nickname)
            holder.tvTime.setText(item.desc)
        }
        holder.tvDelete.setVisibility(if (isShowCard) View.VISIBLE else View.GONE)

        // Only types "8" and "10" get the score button, and the else branch hides it again for
        // recycled rows.
        if (mType.equals("8") || mType.equals("10")) {
            //成绩单
            if (item.testScoreState.toInt() != 1 && item.testScoreState
                    .toInt() != 3
            ) {
                holder.tvChengji.setText("成绩单")
                holder.tvChengji.setBackgroundResource(R.drawable.bg_yellow_line_all)
                holder.tvChengji.setTextColor(Color.parseColor("#FF7800"))
            } else {
                holder.tvChengji.setText("录成绩")
                holder.tvChengji.setTextColor(Color.WHITE)
                holder.tvChengji.setBackgroundResource(R.drawable.shape_bt_zhifu)
            }
            holder.tvChengji.setVisibility(View.VISIBLE)
        } else {
            holder.tvChengji.setVisibility(View.GONE)
        }

        // Glide loads the venue logo into the icon, replacing whatever image a recycled row showed
        // before.
        GlideUtils.setImgCricle2(item.venuesSimpleVo.logo, holder.ivIcon, 4)
        // Only states 2 and 4 restyle tvDelete. For any other state it gets back the text and
        // colours it had when the holder was created.
        if (item.state == 2) {
            holder.tvDelete.setText("去记卡")
            holder.tvDelete.setTextColor(Color.WHITE)
            holder.tvDelete.setBackgroundResource(R.drawable.shape_bt_zhifu)
        } else if (item.state == 4) {
            holder.tvDelete.setText("已处理")
            holder.tvDelete.setTextColor(Color.parseColor("#FF7800"))
            holder.tvDelete.setBackgroundResource(R.drawable.bg_yellow_line_all)
        } else {
            holder.tvDelete.setText(holder.deleteText)
            holder.tvDelete.setTextColor(holder.deleteColors)
            holder.tvDelete.setBackground(holder.deleteBg)
        }
        holder.tvNo.setText(item.venuesSimpleVo.name)
        // The price line is built by string concatenation, with the formatted amount added after
        // the label and currency sign.
        holder.tvPrice.setText("合计:  " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(item.amount))
        // The position is taken from the lambda's bind-time capture rather than looked up when the
        // tap happens.
        holder.llBg.setOnClickListener(View.OnClickListener {
            listener.onClickBack(
                "1",
                position
            )
        })
        holder.tvDelete.setOnClickListener(View.OnClickListener {
            listener.onClickBack("2", position)
        })
        // The same testScoreState test as above is run again at tap time, so the code sent matches
        // the label shown: "4" for the orange label and "3" for the white one.
        holder.tvChengji.setOnClickListener {
            if (item.testScoreState.toInt() != 1 && item.testScoreState
                    .toInt() != 3
            ) {
                listener.onClickBack(
                    "4",
                    position
                )
            } else {
                listener.onClickBack("3", position)
            }
        }
    }
}
