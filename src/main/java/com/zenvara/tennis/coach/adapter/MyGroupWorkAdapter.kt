/*
 * Shows a user's group-class orders as cards in a RecyclerView. onCreateViewHolder inflates and
 * scales each card, and Item looks up its views once. onBindViewHolder resets the recycled views,
 * then fills them from one InviteOrderSearchVosBean. The order state picks the right button,
 * gameState picks the left one, and personNum picks the layout of a nested member list. It also
 * starts a countdown for orders in state 4. Button taps go to the listener as a code plus the
 * position, while taps on the card body or its bottom area start one of two detail activities.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.MyZuBanInfoActivity
import com.zenvara.tennis.coach.activity.ZunBanOrderInfoActivity
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.StateUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.widget.TimeTextView
import java.io.Serializable

/**
 * 说明： 整班-我的
 */
class MyGroupWorkAdapter (val mContext: Context, val items: ArrayList<InviteOrderSearchBean.InviteOrderSearchVosBean>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<MyGroupWorkAdapter.Item>(){


    /**
     * Inflates with the parent for layout params but does not attach. The llBg subtree is scaled
     * here, once per holder, so rebinding a recycled holder does not scale it again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_group_work, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    /**
     * Reads the caller's list live, so whoever changes that list must notify the adapter
     * afterwards.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: Item, position: Int) {

        // Any exception thrown while binding is only printed, so the row keeps whatever was set
        // before the failure, but loses its click listeners. Examples are a non-numeric
        // countdownTimes, or a spanCount below 1.
        try {


            val data = items[position]

            // Holders are recycled, so the countdown row is hidden first. Only a state 4 order
            // with a positive countdown shows it again further down.
            holder.llTimes.visibility = View.GONE

            holder.tvNameTypeNum.text = data.productName + "*" + data.num + "节"
            holder.tvVenueName.text = data.venuesName
            // Joining the Spanned from Html.fromHtml with strings turns it into plain text. The
            // price goes through NumberUtil.subZeroAndDot before it is appended.
            holder.tvPrice.text = "合计: " + Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(data.price)
            // Both buttons start hidden, so any state the when below does not list, such as 2 or
            // 7, leaves the right button hidden.
            holder.tbnLeft.visibility = View.GONE
            holder.tbnRight.visibility = View.GONE

            // 组班状态 （1待支付，2已支付，3超时无人参见（主答主动失败），4预约中，5预约成功，6已完成，7已取消)
            // 主答状态
            val isCure = data.isInitiated != 1
            // isCure is true for every isInitiated value except 1, and it is passed to
            // StateUtils.getZnBanState with the state to choose the label.
            holder.tvState.text = StateUtils.getZnBanState(isCure, data.state)

            // 右边按钮

            when(data.state){

                // The two branches set the same text, colour and background, so every state 1
                // order shows the orange pay button whatever isInitiated holds.
                1 ->{



                    // 未支付：立即支付
                    if(data.getIsInitiated() == 1){
                        holder.tbnRight.text = "立即支付"
                        holder.tbnRight.visibility = View.VISIBLE
                        holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.tbnRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                    }else{
                        holder.tbnRight.text = "立即支付"
                        holder.tbnRight.visibility = View.VISIBLE
                        holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.tbnRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                    }



                }

                // States 3 and 6 share the gray delete style, with the sub text colour instead of
                // white.
                3 -> {
                    holder.tbnRight.text = "删除订单"
                    holder.tbnRight.visibility = View.VISIBLE
                    holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                    holder.tbnRight.setBackgroundResource(R.drawable.bg_round_gray_all)
                }

                4 -> {
                    // 邀请好友
                    holder.tbnRight.text = "邀请好友"
                    holder.tbnRight.visibility = View.VISIBLE
                    holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.tbnRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                }

                // For lastNum 3 the button reads "余3节 | 预约上课". Zero or a negative count falls to
                // the delete-record text, which keeps the orange style.
                5 -> {
                    if(data.lastNum > 0){
                        //剩余
                        val reaNum = "余" + data.lastNum + "节 | 预约上课"
                        holder.tbnRight.text = reaNum
                        holder.tbnRight.visibility = View.VISIBLE
                        holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.tbnRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)

                    } else {
                        // 0 节
                        holder.tbnRight.text = "余0节 | 删除记录"
                        holder.tbnRight.visibility = View.VISIBLE
                        holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.tbnRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                    }


                }

                6 -> {
                    holder.tbnRight.text = "删除订单"
                    holder.tbnRight.visibility = View.VISIBLE
                    holder.tbnRight.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                    holder.tbnRight.setBackgroundResource(R.drawable.bg_round_gray_all)
                }


            }

            // 左边按钮
            if(data.gameState == 1 && (data.state == 4 || data.state == 5)){

                // Only shown when gameState is 1 and the order is in state 4 or 5. Every other
                // case hides it again in the else, so a recycled holder cannot keep it.
                holder.tbnLeft.text = "好友助力"
                holder.tbnLeft.visibility = View.VISIBLE
                holder.tbnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                holder.tbnLeft.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)


            } else {
                holder.tbnLeft.visibility = View.GONE
            }

            //rvUser
            if(data.personNum < 6){
                // Below 6 seats the grid gets one column per seat, so personNum 4 gives four
                // columns in a single row and the side spacer views are shown. With 6 or more, a
                // horizontal scrolling list is used and the spacers are hidden.
                holder.rvUser.layoutManager = GridLayoutManager(mContext, data.personNum)
                holder.vLeft.visibility = View.VISIBLE
                holder.vRight.visibility = View.VISIBLE
            }else{
                //LinearLayoutManager 水平
                val manager = LinearLayoutManager(mContext)
                manager.orientation = LinearLayoutManager.HORIZONTAL

                holder.rvUser.layoutManager = manager
                holder.vLeft.visibility = View.GONE
                holder.vRight.visibility = View.GONE
            }
            // Builds a new inner adapter on every bind, passing personNum as well as the joined
            // users.
            val userAdapter = MyGroupWorkUserAdapter(mContext, data.userVos, data.personNum)
            holder.rvUser.adapter = userAdapter

            // countdownTimes is a string, checked for emptiness and then parsed with toLong.
            if(!ESStrUtil.isEmpty(data.countdownTimes) && data.state == 4){
                if(data.countdownTimes.toLong() > 0){
                    holder.llTimes.visibility = View.VISIBLE
                    // The needed count is personNum minus the joined users. With 5 seats and 3
                    // users it shows "2" with llNeed visible. At zero or below, the text is still
                    // set but llNeed is hidden.
                    holder.tvNeedNum.text = (data.personNum - data.userVos.size).toString()
                    if ((data.personNum - data.userVos.size) > 0) {
                        holder.llNeed.visibility = View.VISIBLE
                    } else {
                        holder.llNeed.visibility = View.GONE
                    }
                    // The listener captures this holder and hides llTimes once duration reaches 0
                    // or below.
                    holder.tvDuwnTimes.setTimes(data.countdownTimes.toLong())

                    // 倒计时
                    holder.tvDuwnTimes.setTimeListener{text, duration ->
                        // text 文字 duration 时长

                        if(duration<=0){
                            // 倒计时结束
                            holder.llTimes.visibility = View.GONE
                        }

                    }

                } else {
                    holder.llTimes.visibility = View.GONE

                }
            } else {
                holder.llTimes.visibility = View.GONE
            }

            // 点击
            // 右边
            holder.tbnRight.setOnClickListener{
                // The right button sends code 2 and the left sends code 1. The position is the one
                // captured at bind time, not the holder's current adapter position.
                listener?.onItemClick(2, position)
            }

            holder.tbnLeft.setOnClickListener{
                listener?.onItemClick(1, position)
            }

            holder.llBg.setOnClickListener {
                // These click lambdas run later, outside the try, so anything they throw, such as
                // the Serializable cast below, is not caught here. This intent sends id as a
                // String, while the bottom-area intent sends data.id unconverted, so each
                // receiving activity must read it with the matching type.
                val intent = Intent(mContext, MyZuBanInfoActivity::class.java)
                intent.putExtra("id", "" +data.id)
                intent.putExtra("isInitiated", data.isInitiated)
                intent.putExtra("classId", data.inviteClassId)
                intent.putExtra("psersonNum", data.personNum)
                val bundle = Bundle()
                // The joined-user list travels in a Bundle and is passed on only to the info
                // screen, not to the order screen.
                bundle.putSerializable("users", data.userVos as Serializable)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }

            // 底部
            holder.rlButtom.setOnClickListener{
                // The bottom area opens the order screen with the same keys, including the
                // psersonNum spelling, but without the user list.
                val intent = Intent(mContext, ZunBanOrderInfoActivity::class.java)
                intent.putExtra("id", data.id)
                intent.putExtra("classId", data.inviteClassId)
                intent.putExtra("isInitiated", data.isInitiated)
                intent.putExtra("psersonNum", data.personNum)
                mContext.startActivity(intent)
            }
        }catch (e: Exception){
            holder.tbnRight.setOnClickListener(null)
            holder.tbnLeft.setOnClickListener(null)
            holder.llBg.setOnClickListener(null)
            holder.rlButtom.setOnClickListener(null)
            e.printStackTrace()
        }



    }


    /**
     * Each view is looked up once when the holder is created. All fields are non-null types, so
     * the layout must contain every id, or creating the holder fails.
     */
    class Item(view: View ) : RecyclerView.ViewHolder(view){

        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvNameTypeNum: TextView = view.findViewById(R.id.tvNameTypeNum)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var tvVenueName: TextView = view.findViewById(R.id.tvVenueName)
        var llTimes: LinearLayout = view.findViewById(R.id.llTimes)
        var llNeed: LinearLayout = view.findViewById(R.id.llNeed)
        var tvDuwnTimes: TimeTextView = view.findViewById(R.id.tvDuwnTimes)
        var tvNeedNum: TextView = view.findViewById(R.id.tvNeedNum)
        var rvUser: RecyclerView = view.findViewById(R.id.rvUser)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
        var tbnRight: TextView = view.findViewById(R.id.tbnRight)
        var tbnLeft: TextView = view.findViewById(R.id.tbnLeft)
        var rlButtom: RelativeLayout = view.findViewById(R.id.rlButtom)
        var vLeft: View = view.findViewById(R.id.vLeft)
        var vRight: View = view.findViewById(R.id.vRight)


    }
}
