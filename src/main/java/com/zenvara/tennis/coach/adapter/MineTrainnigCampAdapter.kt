/*
 * Shows each PonyUserMonthSearchVo as a card that holds a horizontal nested RecyclerView, filled
 * by MineTrainingCampListAdapter, which snaps one page at a time. Left and right arrows on the
 * card step that nested list back or forward by one position. The bean's state sets the bottom
 * bar's colour and the text of tvTime and tvGoXuFei. Tapping tvGoXuFei posts a BusMessage with
 * ComentEvenMsg.BASETASK and the bean on the default EventBus.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyUserMonthSearchVo
import com.zenvara.tennis.util.tool.BusMessage

import org.greenrobot.eventbus.EventBus

class MineTrainnigCampAdapter(val mContext:Context,
        val list:MutableList<PonyUserMonthSearchVo>):RecyclerView.Adapter<MineTrainnigCampAdapter.Item>(){

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {

       val view= LayoutInflater.from(mContext).inflate(R.layout.item_mine_trainningcamp,parent,false);
       // Scaling runs once for each created holder, not on each bind, so a recycled row is never
       // scaled twice.
       ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
       return Item(view)

   }

   override fun getItemCount(): Int {
       return list.size
   }

   override fun onBindViewHolder(holder: MineTrainnigCampAdapter.Item, position: Int) {
       try {
           val bean = list[position];
           // Only the first row shows the top spacer.
           holder.viewTop.visibility=if (position==0)View.VISIBLE else View.GONE;

           // A new manager is made on every bind, and the arrow listeners below close over it, so
           // they always drive the manager attached for the current bean.
           val layoutManager =LinearLayoutManager(mContext);
           layoutManager.orientation=LinearLayoutManager.HORIZONTAL;
           holder.rvList.layoutManager = layoutManager;
           val linearSnapHelper = PagerSnapHelper();
           // A recycled holder still carries the PagerSnapHelper from its previous bind, and
           // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already
           // set, so it is cleared first.
           holder.rvList.onFlingListener=null;
           linearSnapHelper.attachToRecyclerView(holder.rvList)

           val adapter  =MineTrainingCampListAdapter(mContext,bean)
           holder.rvList.adapter = adapter

           // State 3 overwrites this text, so the layout's original text is restored first, or a
           // recycled row would keep it.
           holder.tvGoXuFei.text = holder.goXuFeiText
           when(bean.state){
               1->{
                   holder.rlBottom.setBackgroundColor(mContext.resources.getColor(R.color.color_children_bg_dan))
                   holder.tvTime.text="月费截至 ${bean.endTime} 到期"
                   holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
               }
               2->{
                   holder.rlBottom.setBackgroundColor(mContext.resources.getColor(R.color.color_children_bg_dan))
                   holder.tvTime.text="名额保留至 ${bean.positionTime}"
                   holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
               }
               3->{
                   holder.rlBottom.setBackgroundColor(mContext.resources.getColor(R.color.colorTopBar))
                   holder.tvTime.text=""
                   holder.tvGoXuFei.text="重新报名"
               }
           }
           // Each bind replaces the listener, so the tap posts the bean bound at that moment.
           holder.tvGoXuFei.setOnClickListener {
               EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK, bean))
           }

           holder.rlLeft.setOnClickListener {
               // Example: with position 3 first visible, the list scrolls to 2 with its start
               // aligned. At 0 nothing happens.
               var firstpos = layoutManager.findFirstVisibleItemPosition();
               if (firstpos > 0) {
                   layoutManager.scrollToPositionWithOffset(firstpos-1,0);
                   layoutManager.stackFromEnd=true;
               }
           }
           holder.rlRight.setOnClickListener {
               var pos = layoutManager.findLastVisibleItemPosition() ;
               // Example: with 5 entries and position 3 last visible, the list scrolls to 4. At 4
               // nothing happens.
               if (pos <  bean.ponyUserOnceSearchVos.size -1) {
                   layoutManager.scrollToPositionWithOffset(pos+1,0);
                   layoutManager.stackFromEnd=true;
               }
           }
       }catch ( e:Exception){
           e.printStackTrace()
       }

   }
   class Item(view: View) : RecyclerView.ViewHolder(view) {

       var llBg = view.findViewById<LinearLayout>(R.id.llBg)
       var viewTop:View=view.findViewById(R.id.viewTop)


       var rvList:RecyclerView= view.findViewById(R.id.rvList)

       var rlLeft= view.findViewById<RelativeLayout>(R.id.rlLeft)
       var rlRight= view.findViewById<RelativeLayout>(R.id.rlRight)

       var tvGoXuFei = view.findViewById<TextView>(R.id.tvGoXuFei)
       /**
        * Read once from the freshly inflated layout, before any bind has changed the text.
        */
       val goXuFeiText: CharSequence = tvGoXuFei.text

       var tvTime = view.findViewById<TextView>(R.id.tvTime)
       val rlBottom =view.findViewById<RelativeLayout>(R.id.rlBottom)

   }

}
