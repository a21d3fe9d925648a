/*
 * Renders course records as cards with a task number, a state, a type icon, a name, an SKU with
 * its court type, a date-time and a bottom bar of two buttons. onBindViewHolder first hides the
 * bar and resets the text styles, and then the state check and the coach-list check turn parts
 * back on, so a recycled card shows only the current record. Button taps go to
 * KotAdapterItemListener as an action code with the position. A tap on the whole card goes to the
 * optional lambda set through setOnItemClickListener, with the course type and the position.
 * Binding runs inside a try block that prints any exception and carries on.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AcademicCourseSearchVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class VenueJiaoWuAdapter(
        val mContext: Context,
        val items: List<AcademicCourseSearchVo>,
        val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueJiaoWuAdapter.Item>() {
    /**
     * The lambda is null until it is set, and card taps do nothing while it is null because it is
     * invoked with ?.invoke.
     */
    private var itemClickListener: ((id1: Int, id2: Int) -> Unit)? = null



    //创建新View，被LayoutManager所调用
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_venuemange_bookingorder, parent, false)
        // Scaling happens once for each inflated card, not on every rebind.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    /**
     * The card's click handler reads this field at tap time, so a lambda set later also applies to
     * cards that are already bound.
     */
    fun setOnItemClickListener(itemClickListener: ((id1: Int, id2: Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    //返回View的总数
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // An exception stops binding at that step and is only printed, so the remaining views keep
        // whatever the recycled holder showed before.
        try {
            //绑定数据
            val obj = items[position]
            holder.tvSn.text = "任务编号: " + obj.sn

            // These defaults undo what an earlier bind set. Each branch below then enables only
            // the parts its record needs.
            holder.rlButtom.visibility = View.GONE
            holder.tvLeft.visibility = View.GONE
            holder.tvRight.visibility = View.GONE
            holder.viewButton.visibility = View.GONE
            holder.tvState.setTextColor(mContext.resources.getColor(R.color.textMsgColor))
            holder.tvType.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.textSubColor))
            holder.tvType.textSize = 12f
            holder.tvTime.textSize = 12f
            // Only states 1 and 2 show the left button for bad-weather cancellation. State 3 and
            // unknown states leave it hidden from the reset above.
            when (obj.state) {
                1 -> {
                    holder.tvState.text = "待上课"
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                    // 恶劣天气取消
                    holder.tvLeft.text = "恶劣天气取消"
                    holder.tvLeft.visibility = View.VISIBLE
                    holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                    holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                    holder.viewButton.visibility = View.VISIBLE
                    holder.rlButtom.visibility = View.VISIBLE
                }
                2 -> {
                    holder.tvState.text = "进行中"
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                    // 恶劣天气取消
                    holder.tvLeft.text = "恶劣天气取消"
                    holder.tvLeft.visibility = View.VISIBLE
                    holder.tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                    holder.tvLeft.setBackgroundResource(R.drawable.bg_round_gray_all)
                    holder.viewButton.visibility = View.VISIBLE
                    holder.rlButtom.visibility = View.VISIBLE
                }
                3 -> {
                    holder.tvState.text = "已结束"
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                }
                else -> {
                    holder.tvState.text = ""
                }
            }
            // Whichever branch runs, the right button and the bottom bar become visible. Code 1
            // asks to assign a coach when the coach list is empty, and code 2 asks to view the
            // coaches otherwise.
            if (obj.academicCourseCoachUserVoList.isEmpty()) {
                // 分配教练
                holder.tvRight.text = "分配教练 "
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.setBackgroundResource(R.drawable.sel_bg_blue_corners_all)

                holder.tvRight.setOnClickListener { listener.onItemClick(1,position) }
                holder.viewButton.visibility = View.VISIBLE
                holder.rlButtom.visibility = View.VISIBLE
            } else {
                holder.tvRight.text = "查看教练"
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                holder.tvRight.setBackgroundResource(R.drawable.bg_round_blue_all)
                holder.tvRight.setOnClickListener { listener.onItemClick(2,position) }
                holder.viewButton.visibility = View.VISIBLE
                holder.rlButtom.visibility = View.VISIBLE
            }
            // This icon stays for any type outside 1..4, so a type of 5 shows the default icon.
            var img: Int = R.drawable.ic_changguan_chuangdiding

            when(obj.type){
                1 -> {
                    img = R.drawable.ic_zubanshangke_white
                }
                2 -> {
                    img = R.drawable.ic_pinban_shangke6
                }
                3 -> {
                    img = R.drawable.ic_venue_shaoer_xunlian
                }
                4 -> {
                    img = R.drawable.ic_neibu_white
                }

            }

            holder.ivIcon.setImageResource(img)
            holder.tvName.text = obj.name
            // 课务名称深颜色
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
            // isFakeBoldText makes the text look bold through the Paint object, with no bold font
            // needed.
            holder.tvName.paint.isFakeBoldText = true
            // The two values are joined by two spaces, so "A1" and "室内" show as "A1  室内".
            holder.tvType.text = obj.skuSn + "  " + obj.courtTypeName
            // The left button's listener below sends code 3 with the position, and it is attached
            // even when the button is hidden.
            holder.tvTime.text = obj.dateTime
            // 恶劣天气取消
            holder.tvLeft.setOnClickListener { listener.onItemClick(3,position) }





            // The card passes obj.type as the first argument, not a record id. A type of 2 at
            // position 4 invokes the lambda with (2, 4).
            holder.llBg.setOnClickListener {
                itemClickListener?.invoke(obj.type, position)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * All views are found once per holder. The bind method sets their visibility and colours every
     * time, so the layout's defaults only matter for the first bind.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvSn: TextView = view.findViewById(R.id.tvSn)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        // 标题
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        // 时间
        var tvTime: TextView = view.findViewById(R.id.tvTime)

        var viewButton: View = view.findViewById(R.id.viewButton)
        // 按钮布局
        var rlButtom: RelativeLayout = view.findViewById(R.id.rlButtom)
        var tvRight: TextView = view.findViewById(R.id.tvRight)
        var tvLeft: TextView = view.findViewById(R.id.tvLeft)
    }
}
