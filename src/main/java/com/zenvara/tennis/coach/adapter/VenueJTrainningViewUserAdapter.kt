/*
 * Shows trainee records as rows with an avatar, a name, a session count, a training-state label, a
 * sign button and a phone icon. onCreateViewHolder inflates and scales each row once.
 * onBindViewHolder then rewrites every view from the record at that position, so a recycled row
 * keeps nothing from the one it showed before. Sign taps go to the KotListener as an action code
 * plus the record id, and the phone icon dials the record's mobile number through ESAppUtil.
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
 * getItemCount and onBindViewHolder both read items directly, so the row count and the contents
 * follow whatever this list holds when the RecyclerView asks.
 */
class VenueJTrainningViewUserAdapter(
        val mContext: Context,
        val items: List<PonyUserCourserRecordAcadVo>,
        val listener: KotListener) : RecyclerView.Adapter<VenueJTrainningViewUserAdapter.Item>() {

    //创建新View，被LayoutManager所调用
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_venue_training_view_user, parent, false)
        // Scaling runs here, once for each inflated view, and not in onBindViewHolder, which runs
        // again on recycled holders.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    //返回View的总数
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        //绑定数据
        val obj = items[position]
        holder.tvName.text = obj.nickname
        // The count is plain string concatenation, so a tip of 5 shows "累计5节".
        holder.tvCount.text = "累计" + obj.tip + "节"

        GlideUtils.setImgCricle(mContext, obj.photo, holder.ivPhoto)
        // A state outside 1..4 clears tvUserState, so a recycled holder drops the previous row's
        // label.
        when (obj.state) {
            1 -> {
                holder.tvUserState.text = "待训练"
            }
            2 -> {
                holder.tvUserState.text = "训练中"
            }
            3 -> {
                holder.tvUserState.text = "已结训"
            }
            4 -> {
                holder.tvUserState.text = "未参训"
            }
            else -> {
                holder.tvUserState.text = ""
            }
        }

        // Sign-in wins over sign-out: when both flags are 1, only the sign-in button is shown.
        // Action code "1" means sign in and "2" means sign off, and each is sent with the record
        // id.
        if (obj.singInButton == 1) {
            // 签到
            holder.tvSign.text = "签到"
            holder.tvSign.visibility = View.VISIBLE
            holder.tvSign.isEnabled = true
            holder.tvSign.setBackgroundResource(R.drawable.bg_round_green_radius_all)
            holder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))

            holder.tvSign.setOnClickListener { listener.onClickBack("1",obj.id) }
        } else if (obj.singOffButton == 1) {
            holder.tvSign.text = "签离"
            holder.tvSign.visibility = View.VISIBLE
            holder.tvSign.isEnabled = true
            holder.tvSign.setBackgroundResource(R.drawable.bg_round_gray_all)
            holder.tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))

            holder.tvSign.setOnClickListener { listener.onClickBack("2",obj.id) }
        } else {
            // INVISIBLE keeps the button's space in the layout. Disabling the button means a click
            // listener left from an earlier bind of this holder does not fire.
            holder.tvSign.visibility = View.INVISIBLE
            holder.tvSign.isEnabled = false
        }

        // The listener is replaced on every bind, so it always dials the number of the record now
        // in the row.
        holder.ivPhone.setOnClickListener {
            ESAppUtil.callPhone(mContext, obj.mobile)
        }
    }

    /**
     * The views are looked up once when the holder is created and reused on every bind.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
       var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
       var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
       var tvName: TextView = view.findViewById(R.id.tvName)
       var tvCount: TextView = view.findViewById(R.id.tvCount)
       var ivPhone: ImageView = view.findViewById(R.id.ivPhone)
       var tvUserState: TextView = view.findViewById(R.id.tvUserState)
       var tvSign: TextView = view.findViewById(R.id.tvSign)
    }
}
