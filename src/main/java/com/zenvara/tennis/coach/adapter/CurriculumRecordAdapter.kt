/*
 * Binds course-record beans to RecyclerView rows that show course details, a status label, up to
 * two action buttons and a nested list of users. onCreateViewHolder inflates and scales each row,
 * Item caches its child views, and onBindViewHolder resets the buttons and then sets labels,
 * backgrounds and visibility from bean.state. Clicks go to the AdapterListener given through
 * setAdapterListener, with the row position and an action code: 1 for the left button, 2 to 4 for
 * the right button depending on state, and 5 for the row itself.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.AutoRVAdapter
import com.zenvara.tennis.coach.bean.CourseRecordSearchBean
import com.zenvara.tennis.coach.bean.UserVosBean
import com.zenvara.tennis.util.tool.LogUtils

class CurriculumRecordAdapter(
        val mContext: Context,
        list: List<CourseRecordSearchBean.CourseRecordSearchVosBean>
) : RecyclerView.Adapter<CurriculumRecordAdapter.Item>(){
    /**
     * The adapter keeps this list as passed in and reads it by position, so the owner must notify
     * the adapter after changing it.
     */
    val list: List<CourseRecordSearchBean.CourseRecordSearchVosBean> = list
    /**
     * A click that arrives before setAdapterListener reads an uninitialized lateinit property and
     * throws, because the click lambdas run outside the bind's try block.
     */
    lateinit var listener: AutoRVAdapter.AdapterListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
       // attachToRoot is false because RecyclerView attaches the row itself, while the parent
       // still supplies the layout params.
       var view: View = LayoutInflater.from(mContext).inflate(R.layout.item_curriculunrecord, parent,false)
        //设置布局参数
        ESViewUtil.scaleContentView(
                view.findViewById<ViewGroup>(R.id.llBg)
        )
        return CurriculumRecordAdapter.Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        // If any step of the bind throws, the exception is printed and the row stays partly bound
        // instead of crashing the list.
        try {
            val bean = list.get(position)

            // Holders are recycled, so this reset is needed; without it a row last bound to a
            // state-3 or state-5 record would keep visible, disabled or gray-text buttons.
            holder.btRocordLeft.setVisibility(View.GONE)
            holder.btRocordRight.setVisibility(View.GONE)
            holder.llButtom.setVisibility(View.VISIBLE)
            holder.btRocordLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.btRocordRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.btRocordLeft.setEnabled(true)
            holder.btRocordRight.setEnabled(true)
            // A playType of 1 gives the first icon, and every other value gives the second.
            if(bean.playType == 1){
                holder.ivIcon.setImageResource(R.drawable.ic_pingban_shangke)
            }else{
                holder.ivIcon.setImageResource(R.drawable.ic_zubanshangke)
            }
                holder.tvNumber.setText(bean.tip.toString())


            holder.tvVenueName.setText(bean.venuesName)
            // stateName stays empty for state 1 and for any value outside 1 to 5, so tvState shows
            // nothing in those cases.
            var stateName = ""
            if (bean.state == 1) {
                stateName = ""
            } else if (bean.state == 2) {
                stateName = "待上课"
                // venuesCategory is compared as the string "1". Only then does state 2 show the
                // right button; otherwise the whole bottom bar is hidden.
                if(bean.venuesCategory == "1"){
                    holder.btRocordRight.setVisibility(View.VISIBLE)
                    holder.btRocordRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                    holder.btRocordRight.setText("查看场地")
                }else{
                    holder.llButtom.setVisibility(View.GONE)
                }

            } else if (bean.state == 3) {
                stateName = "互评中"

                // State 3 shows both buttons, and the flags below can gray out and disable each
                // one on its own.
                holder.btRocordRight.setVisibility(View.VISIBLE)
                holder.btRocordRight.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                holder.btRocordRight.setText("评价")

                holder.btRocordLeft.setVisibility(View.VISIBLE)
                holder.btRocordLeft.setBackgroundResource(R.drawable.sel_bg_orange_corners_all)
                holder.btRocordLeft.setText("送红花")

                // A disabled button does not call its click listener, so a flag value of 1 turns
                // that action off for this row.
                if(bean.isSendFlower==1){
                    holder.btRocordLeft.setBackgroundResource(R.drawable.sel_bg_gray_conrners_all)
                    holder.btRocordLeft.setText("已送红花")
                    holder.btRocordLeft.setEnabled(false)
                }
                if(bean.isAppraise ==1){
                    holder.btRocordRight.setBackgroundResource(R.drawable.sel_bg_gray_conrners_all)
                    holder.btRocordRight.setText("已评价")
                    holder.btRocordRight.setEnabled(false)
                }
            } else if (bean.state == 4) {
                stateName = "已评价"
                holder.llButtom.setVisibility(View.GONE)
            } else if (bean.state == 5) {
                stateName = "恶劣天气取消"
                // The gray text set here is undone at the top of the next bind, when both buttons
                // go back to white.
                holder.btRocordRight.setVisibility(View.VISIBLE)
                holder.btRocordRight.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.btRocordRight.setTextColor(mContext.getResources().getColor(R.color.gray))
                holder.btRocordRight.setText("删除记录")
            }



            holder.tvState.setText(stateName)
            // For example, minutes 60 gives the product name, a space, then "60" and the
            // per-session suffix.
            holder.tvName.setText(bean.productName + " " + bean.minutes + "分/节")
            holder.tvType.setText(bean.skuSn + " " + bean.courtTypeName)
            holder.tvTime.setText(bean.startTime)

            // With fewer than 6 users, each gets one grid column and the side spacers show; for
            // example, num 4 gives 4 columns. GridLayoutManager rejects a span below 1, so num 0
            // gets a single column.
            if(bean.num<6){
                holder.rvRocordList.setLayoutManager( GridLayoutManager( mContext, bean.num.coerceAtLeast(1)))
                holder.vLeft.setVisibility(View.VISIBLE)
                holder.vRight.setVisibility(View.VISIBLE)
            }else{
                // With 6 or more users the list becomes one horizontally scrolling row, and the
                // side spacers are hidden.
                var lLayoutManager =  LinearLayoutManager(mContext)
                lLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                holder.rvRocordList.setLayoutManager(lLayoutManager)
                holder.vLeft.setVisibility(View.GONE)
                holder.vRight.setVisibility(View.GONE)
            }

            // A new nested adapter is built on every bind and gets the same num that set the grid
            // span.
            var adapter : LearnUserAdapter= LearnUserAdapter(
                    mContext,
                    bean.userVos as MutableList<UserVosBean>,
                    bean.num
            )
            holder.rvRocordList.setAdapter(adapter)

            // The left button reports code 1 only in state 3 when no flower has been sent,
            // repeating the check made at bind time.
            holder.btRocordLeft.setOnClickListener {
                if (bean.state == 3 && bean.isSendFlower!=1) {
                    listener.itemListener(position, 1)
                }
            }

            // The right button maps state 2, 3 and 5 to codes 2, 3 and 4; in any other state a
            // click sends nothing.
            holder.btRocordRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    LogUtils.e(javaClass.name,position.toString()+"---"+bean.state+"--"+holder.btRocordRight.getText())
                    if (bean.state == 2 ) { //查看场地
                        listener.itemListener(position, 2)
                    } else if (bean.state == 3) { //评价
                        listener.itemListener(position, 3)
                    } else if (bean.state == 5) { //删除记录
                        listener.itemListener(position, 4)
                    }
                }
            })
            // A tap on the row body sends code 5 whatever the state.
            holder.llBg.setOnClickListener(View.OnClickListener {
                listener.itemListener(position, 5)
            })

        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each child view is looked up once, when the row is inflated. A layout without one of these
     * ids throws here, because every field has a non-null type.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llButtom:LinearLayout= view.findViewById(R.id.llButtom)
        var tvNumber: TextView = view.findViewById(R.id.tvNumber)
        var tvVenueName:TextView= view.findViewById(R.id.tvVenueName)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var rvRocordList:RecyclerView= view.findViewById(R.id.rvRocordList)
        var btRocordLeft: Button = view.findViewById(R.id.btRocordLeft)
        var btRocordRight: Button = view.findViewById(R.id.btRocordRight)
        var llBg:LinearLayout= view.findViewById(R.id.llBg)
        var rlBooking: RelativeLayout = view.findViewById(R.id.rlBooking)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var vLeft: View = view.findViewById(R.id.vLeft)
        var vRight: View = view.findViewById(R.id.vRight)
    }

    /**
     * Call this before the list can be tapped; the lateinit listener has no default.
     */
    public fun setAdapterListener(listener: AutoRVAdapter.AdapterListener){
        this.listener = listener
    }
}
