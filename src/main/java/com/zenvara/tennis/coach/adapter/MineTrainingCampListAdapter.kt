/*
 * Lists the venue entries of one PonyUserMonthSearchVo and styles each row by the parent's shared
 * state and the entry's own num. Taps on three row buttons become EventBus messages. Item caches
 * the row's views once, at creation. onBindViewHolder then sets text, colours, enabled flags and
 * visibility, and replaces the listeners. The buttons post BusMessage codes BASETASK+1 to
 * BASETASK+3 and carry the data the receiver needs. All rows share data.state, so rows differ only
 * in venue text and num.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyUserMonthSearchVo
import com.zenvara.tennis.coach.bean.PonyUserOnceSearchVo
import com.zenvara.tennis.util.tool.BusMessage

import org.greenrobot.eventbus.EventBus

/**
 * 约课 --训练营列表
 */
class MineTrainingCampListAdapter(val mContext: Context, val data: PonyUserMonthSearchVo) : RecyclerView.Adapter<MineTrainingCampListAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view=LayoutInflater.from(mContext).inflate(R.layout.item_mine_trainningcamp_list,parent,false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        // The row count comes only from ponyUserOnceSearchVos; state, ponyProductVenuesId and
        // endTime are parent fields shared by every row.
        return data.ponyUserOnceSearchVos.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        var vo=data.ponyUserOnceSearchVos[position]
        holder.tvVenueName.setText(vo.venuesName)
        holder.tvAddress.setText(vo.address)
        // For state 1, both buttons are green and enabled. For state 2, only tvGoPlay is greyed
        // out. For state 3, both buttons and the counts are grey. Any other state value skips this
        // block and leaves the views as inflated or as last bound.
        when(data.state){
            1-> {
                holder.tvState.setText("已报名")
                holder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))

                holder.tvGoBy.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvGoBy.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                holder.tvGoBy.setEnabled(true)

                holder.tvGoPlay.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvGoPlay.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                holder.tvGoPlay.setEnabled(true)

                holder.tvCount.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                holder.tvCountA.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))

            }
            // This differs from state 1 only in tvGoPlay being grey and disabled.
            2->{
                holder.tvState.setText("已逾期")
                holder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))

                holder.tvGoBy.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvGoBy.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                holder.tvGoBy.setEnabled(true)

                holder.tvGoPlay.setBackgroundResource(R.drawable.bg_gray_connrs_all)
                holder.tvGoPlay.setTextColor(ContextCompat.getColor(mContext,R.color.textMsgColor))
                holder.tvGoPlay.setEnabled(false)

                holder.tvCount.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))
                holder.tvCountA.setTextColor(ContextCompat.getColor(mContext,R.color.color_children_bg))

            }
            // This is the only state that also disables tvGoBy.
            3->{
                holder.tvState.setText("已失效")
                holder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.textMsgColor))

                holder.tvGoBy.setBackgroundResource(R.drawable.bg_gray_connrs_all)
                holder.tvGoBy.setTextColor(ContextCompat.getColor(mContext,R.color.textMsgColor))
                holder.tvGoBy.setEnabled(false)

                holder.tvGoPlay.setBackgroundResource(R.drawable.bg_gray_connrs_all)
                holder.tvGoPlay.setTextColor(ContextCompat.getColor(mContext,R.color.textMsgColor))
                holder.tvGoPlay.setEnabled(false)

                holder.tvCount.setTextColor(ContextCompat.getColor(mContext,R.color.textSubColor))
                holder.tvCountA.setTextColor(ContextCompat.getColor(mContext,R.color.textMsgColor))

            }
        }
        // Visibility is set in both branches, so a holder that was hidden before does not stay
        // hidden.
        if(data.state==3){
            holder.tvCount.visibility=View.GONE
            holder.tvCountA.visibility=View.GONE
        }else{
            holder.tvCount.visibility=View.VISIBLE
            holder.tvCountA.visibility=View.VISIBLE
        }
        holder.tvCount.setText(vo.num.toString())
        // This runs after the state styling and overrides it. For example, state 1 with num 0
        // still greys out and disables tvGoPlay, while tvGoBy stays green and enabled. There is no
        // else branch; tvGoPlay is re-enabled only by the state 1 block above.
        if(vo.num<1) {
            holder.tvGoPlay.setBackgroundResource(R.drawable.bg_gray_connrs_all)
            holder.tvGoPlay.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
            holder.tvGoPlay.setEnabled(false)
        }
        // Sends the whole parent object and the row position as a string. A disabled view does not
        // fire its click listener, so this is silent in state 3.
        holder.tvGoBy.setOnClickListener {
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK+1,data,position.toString()))
        }
        holder.tvGoPlay.setOnClickListener {
            // Sends the entry together with the parent's venue id and end time. It fires only
            // while tvGoPlay is enabled, which means state 1 with num of at least 1.
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK+2,vo,data.ponyProductVenuesId,data.endTime))
        }
        // tvGoGet is never styled or disabled here, so it posts in every state.
        holder.tvGoGet.setOnClickListener {
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK+3,vo,data.ponyProductVenuesId))
        }
    }

    /**
     * Views are found once per holder; the view parameter itself is not kept as a property.
     */
    class Item( view: View):RecyclerView.ViewHolder(view){
        var rlBg:RelativeLayout = view.findViewById(R.id.rlBg)
        var tvVenueName:TextView = view.findViewById(R.id.tvVenueName)
        var tvState:TextView = view.findViewById(R.id.tvStete)
        var tvAddress:TextView = view.findViewById(R.id.tvAddress)
        var tvGoBy:TextView = view.findViewById(R.id.tvGoBy)
        var tvGoPlay:TextView = view.findViewById(R.id.tvGoPlay)
        var tvGoGet:TextView = view.findViewById(R.id.tvGoGet)
        var tvCount:TextView = view.findViewById(R.id.tvCount)
        var tvCountA:TextView = view.findViewById(R.id.tvCountA)
    }
}
