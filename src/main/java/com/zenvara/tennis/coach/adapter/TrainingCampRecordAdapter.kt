/*
 * Binds each course record in items to a card whose status label and buttons depend on vo.state.
 * States 1 to 5 each get a label and a details button that opens TrainningCampRecordViewActivity
 * with the record id as the "id" extra. State 1 adds a cancel button, states 3, 4 and 5 add a
 * delete button, and state 2 has no left button. Cancel and delete are not carried out here: they
 * are reported through listener as (1, id) and (2, id), leaving the request and any list refresh
 * to the caller. Tapping anywhere on the card background also opens the details screen.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.TrainningCampRecordViewActivity
import com.zenvara.tennis.coach.bean.PonyUserCourseRecordSearchVo

/**
 * 训练营课程列表
 */
class TrainingCampRecordAdapter(
    val mContext: Context,
    val items: List<PonyUserCourseRecordSearchVo>,
    val type:Int,
    val listener:(Int,String) -> Unit
) : RecyclerView.Adapter<TrainingCampRecordAdapter.Item>() {

    /**
     * Each inflated card has its llBg content scaled by ESViewUtil before the holder captures its
     * child views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_record, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    /**
     * One card per record, with no cap or extra rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // The icon is the same drawable for every record; only the text fields and buttons vary
        // with the record.
        val vo = items[position]
        // 训练营图片
        holder.ivIcon.setImageResource(R.drawable.ic_children_xunlian)
        holder.tvNo.text = vo.venuesName
        holder.tvName.text = vo.ponyProductPlatformTypeName
        holder.tvName.paint.isFakeBoldText = true
        holder.tvType.text = vo.tip
        holder.tvTime.text = vo.dateTime

        // Both buttons are hidden before the state switch because holders are reused; a card bound
        // to state 2 after state 3 would otherwise keep the old delete button. For a state outside
        // 1 to 5, both buttons stay hidden.
        holder.tvLeft.visibility = View.GONE
        holder.tvRight.visibility = View.GONE
        when(vo.state){
            1 ->{
                holder.tvState.text = "待训练"
                // 待训练
                holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.tvLeft.text = "取消训练"
                holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                holder.tvLeft.visibility = View.VISIBLE
                // 取消训练
                holder.tvLeft.setOnClickListener {
                    // Action code 1 asks the caller to cancel the record with this id; only state
                    // 1 sends it.
                    listener.invoke(1,vo.id)
                }

                // The details button is set up the same way in all five branches, with the same
                // background, text, colour and target screen.
                holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvRight.text = "训练详情"
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                holder.tvRight.visibility = View.VISIBLE
                // 训练详情
                holder.tvRight.setOnClickListener {
                    val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
                    intent.putExtra("id",vo.id)
                    mContext.startActivity(intent)
                }
            }
            // In progress: only the details button shows, and tvLeft stays hidden from the reset
            // above, so there is neither cancel nor delete.
            2 ->{
                holder.tvState.text = "训练中"
                holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvRight.text = "训练详情"
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                holder.tvRight.visibility = View.VISIBLE
                // 训练详情
                holder.tvRight.setOnClickListener {
                    val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
                    intent.putExtra("id",vo.id)
                    mContext.startActivity(intent)
                }
            }
            // Finished, like states 4 and 5, offers delete plus details.
            3 ->{
                holder.tvState.text = "已结训"
                // 已结训
                holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.tvLeft.text = "删除记录"
                holder.tvLeft.visibility = View.VISIBLE
                holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                // 删除记录
                holder.tvLeft.setOnClickListener {
                    // Action code 2 asks the caller to delete the record; states 3, 4 and 5 all
                    // send it with the record id.
                    listener.invoke(2,vo.id)
                }

                holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvRight.text = "训练详情"
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                holder.tvRight.visibility = View.VISIBLE
                // 训练详情
                holder.tvRight.setOnClickListener {
                    val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
                    intent.putExtra("id",vo.id)
                    mContext.startActivity(intent)
                }
            }
            4 ->{
                holder.tvState.text = "未参训"
                // 未参训
                holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.tvLeft.text = "删除记录"
                holder.tvLeft.visibility = View.VISIBLE
                holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                // 删除记录
                holder.tvLeft.setOnClickListener {
                    listener.invoke(2,vo.id)
                }
                holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvRight.text = "训练详情"
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                holder.tvRight.visibility = View.VISIBLE
                // 训练详情
                holder.tvRight.setOnClickListener {
                    val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
                    intent.putExtra("id",vo.id)
                    mContext.startActivity(intent)
                }
            }
            // A cancelled record can only be deleted or viewed, not cancelled again.
            5 ->{
                holder.tvState.text = "已取消"
                // 已取消
                holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                holder.tvLeft.text = "删除记录"
                holder.tvLeft.visibility = View.VISIBLE
                // 删除记录
                holder.tvLeft.setOnClickListener {
                    listener.invoke(2,vo.id)
                }

                holder.tvRight.setBackgroundResource(R.drawable.bg_round_green_radius_all)
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
                holder.tvRight.text = "训练详情"
                holder.tvRight.visibility = View.VISIBLE
                // 训练详情
                holder.tvRight.setOnClickListener {
                    val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
                    intent.putExtra("id",vo.id)
                    mContext.startActivity(intent)
                }
            }
        }

        // 训练详情
        holder.llBg.setOnClickListener {
            // The whole card opens the same details screen for any state, including states outside
            // 1 to 5 that show no buttons.
            val intent = Intent(mContext, TrainningCampRecordViewActivity::class.java)
            intent.putExtra("id",vo.id)
            mContext.startActivity(intent)
        }
    }

    /**
     * Looks up each child view once, at creation, so every bind reuses these references instead of
     * searching the view tree.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvNo: TextView = view.findViewById(R.id.tvNo)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var tvLeft: TextView = view.findViewById(R.id.tvLeft)
        var tvRight: TextView = view.findViewById(R.id.tvRight)
    }
}
