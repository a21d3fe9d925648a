/*
 * Fills each row of a student list with a round avatar, name, session count, training state, a
 * sign button and a phone button. RecyclerView calls onCreateViewHolder to inflate and scale a
 * row, and Item keeps that row's views. onBindViewHolder then fills a reused holder from items by
 * position. Sign-button taps pass "1" or "2" and the record id to the KotListener given at
 * construction. Phone taps dial the record's mobile through ESAppUtil.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils

/**
 *@Desc： 训练任务 学员列表
 */
class CoashTaskViewUserAdapter(val mContext: Context, val items: List<PonyUserCourserRecordAcadVo>,
                               val listener: KotListener) : RecyclerView.Adapter<CoashTaskViewUserAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_training_view_user, parent, false)
        // Scaling runs once per inflated row, not on each bind, so a reused holder is never scaled
        // twice.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg) as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        // position must lie in 0 until items.size, or get throws.
        val data = items.get(position)

        // 学员姓名
        holder.tvName.setText(data.nickname)
        // 累计节数
        holder.tvCount.setText("累计" + data.tip + "节")

        // The avatar load is issued on every bind, so a reused holder is asked to show this
        // record's photo.
        GlideUtils.setImgCricle(mContext, data.photo, holder.ivPhoto)

        // 学员状态
        when (data.state) {
            // States 1 to 4 set their text; any other value clears what the reused view last
            // showed.
            1 -> holder.tvUserState.setText("待训练")
            2 -> holder.tvUserState.setText("训练中")
            3 -> holder.tvUserState.setText("已结训")
            4 -> holder.tvUserState.setText("未参训")
            else -> holder.tvUserState.setText("")
        }


        // 签到 or  签离
        if (data.singInButton == 1) {
            // 签到
            holder.tvSign.setText("签到")
            // Sign-in wins when both flags are 1. Each branch sets visibility and enabled state
            // again because the holder may come from a row where the button was hidden.
            holder.tvSign.setVisibility(View.VISIBLE)
            holder.tvSign.setEnabled(true)
            holder.tvSign.setBackgroundResource(R.drawable.bg_round_brown_all)
            holder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.brown_2))
            // The lambda captures this record, and it replaces any listener left by an earlier
            // bind. For example, a record with id 7 reports ("1", 7).
            holder.tvSign.setOnClickListener { listener.onClickBack("1", data.id) }
        } else if (data.singOffButton == 1) {
            // 签离
            holder.tvSign.setText("签离")
            holder.tvSign.setVisibility(View.VISIBLE)
            holder.tvSign.setEnabled(true)
            holder.tvSign.setBackgroundResource(R.drawable.bg_round_gray_all)
            holder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
            // "2" marks sign-out for the same record id.
            holder.tvSign.setOnClickListener { listener.onClickBack("2", data.id) }
        } else {
            // INVISIBLE keeps the button's space, so the row layout does not shift. Disabling it
            // also stops it from acting on a click.
            holder.tvSign.setVisibility(View.INVISIBLE)
            holder.tvSign.setEnabled(false)
        }

        // 设置电话
        holder.ivPhone.setImageResource(R.drawable.ic_phone_brown)
        // The lambda captures the bound record, so a tap dials this row's number.
        holder.ivPhone.setOnClickListener { ESAppUtil.callPhone(mContext, data.mobile) }


    }

    /**
     * Looks up each child view once per holder. Each cast throws at construction if the layout
     * lacks the id or gives it another view type.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {

        var rlBg = view.findViewById(R.id.rlBg) as RelativeLayout
        var ivPhoto = view.findViewById(R.id.ivPhoto) as ImageView
        var tvName = view.findViewById(R.id.tvName) as TextView
        var tvCount = view.findViewById(R.id.tvCount) as TextView
        var ivPhone = view.findViewById(R.id.ivPhone) as ImageView
        var tvUserState = view.findViewById(R.id.tvUserState) as TextView
        var tvSign = view.findViewById(R.id.tvSign) as TextView


    }
}
