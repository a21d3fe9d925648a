/*
 * Binds a list of training activities into rows that show the title, cycle, price, member price
 * and growth value, and keeps a single chosen row in selectionPosition. replaceAllData sets that
 * position from a requested id or from the first item with state 1, and then passes the data on to
 * replaceAll. A tap on a state-1 row moves the selection, calls the click listener and redraws
 * every row. Only the chosen row opens a section holding a horizontal list built from the item's
 * studyMenuSearchVos and studyFootagePackSearchVos. Tapping an entry in that list opens a teaching
 * plan or material detail screen. showPrice and isNorPrice are read only while binding, so changes
 * show after the next rebind.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.FujianAdapter
import com.zenvara.tennis.bean.FujianBean
import com.syvolio.main.entity.bean.TrainingActivityInfoBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity

/**课程详情页面的活动显示
 */
class TrainingDetailActivityItemAdapter(mContext:Context) : BaseRecycleAdapter<TrainingActivityInfoBean,TrainingDetailActivityItemAdapter.TrainingActivityHolder>(mContext) {


    /**是否显示价格*/
    var showPrice:Boolean = true

    /**是否隐藏会员价*/
    var isNorPrice:Boolean = false



    /**选中的条目position*/
    var selectionPosition = -1

    var showAccessoryAction:((TrainingActivityInfoBean)->Unit)? = null
        /**
         * JvmName gives the generated setter another JVM name, so it does not clash with
         * setShowAccessoryAction below, which has the same name and parameter type.
         */
        @JvmName("showAccessoryActionValue") set

    /**
     * Does the same as assigning the property, for callers that use a setter call.
     */
    fun setShowAccessoryAction(showAccessoryAction: ((TrainingActivityInfoBean)->Unit)?) {
        this.showAccessoryAction = showAccessoryAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingActivityHolder {
        val view:View = LayoutInflater.from(mContext).inflate(R.layout.item_training_detail_activity_select,parent,false)
        return  TrainingActivityHolder(view)
    }

    /**
     * With null or empty data, selectionPosition keeps its earlier value. For states [2,1,1] and
     * an id matching index 0, the match is unusable, so index 1 is chosen. If no item has state 1,
     * the result is -1.
     */
    fun replaceAllData(data:List<TrainingActivityInfoBean>?,selectItemID:String?){
        //将可以使用的资源设置为选中的position,取第一个可以选择的
        if (data != null && data.isNotEmpty()) {
            // Cleared first so that a position from an earlier list cannot carry over.
            selectionPosition = -1
            selectItemID?.let {selectID->
                for ((index, value) in data.withIndex()) {
                    if (value.id == selectID) {
                        selectionPosition = index
                        break
                    }
                }
                // A missing id or a match with state 2 falls back to the first state-1 item. A
                // match with any state other than 2 stays selected.
                if (selectionPosition == -1 || data[selectionPosition].state == 2) {//不可用直接选未选择
                    selectionPosition = -1
                    for ((index,value) in data.withIndex()) {
                        if (value.state == 1) {
                            selectionPosition = index
                            break
                        }
                    }
                }
            }?: run {
                // With no id, the first state-1 item is taken, or -1 if there is none.
                for ((index,value) in data.withIndex()){
                    if (value.state == 1) {
                        selectionPosition = index
                        break
                    }
                }
            }
        }
        // Runs even when data is null or empty, after selectionPosition is settled.
        replaceAll(data)
    }

    /**
     * Returns null when the list is empty or nothing is chosen, and otherwise the bean at
     * selectionPosition.
     */
    val selectItemActivity:TrainingActivityInfoBean? get() {
        if (itemCount > 0 && selectionPosition >= 0) {
            return getItem(selectionPosition)
        }
        return null
    }

    /**获取选项的位置*/
    val selectItemActivityPosition:Int get() {
        // Returns the raw index, which is -1 when no row is chosen.
        return selectionPosition
    }

    override fun onBindViewHolder(holder: TrainingActivityHolder, position: Int) {
        holder.view_line_1.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val item = getItem(position)
        holder.tvActivityName.text = item.title
        holder.tvActivityOriginalPrice.text = "¥${item.price}"
        holder.tvActivityTime.text = item.cycle
        holder.tvActivityVipPrice.text = "¥${item.memberPrice}"
        // Any state other than 1 or 2 changes nothing here, so a recycled holder keeps the enabled
        // flags and icon from its last bind.
        when(item.state){
            1->{
                holder.tvVipPriceTag.isEnabled = true
                holder.tvActivityName.isEnabled = true
                holder.tvActivityTime.isEnabled = true
                holder.tvActivityOriginalPrice.isEnabled = true
                holder.tvActivityVipPrice.isEnabled = true
                holder.tv_growth.isEnabled = true
                // Puts back the layout's original image, so a holder that showed the error icon
                // looks right when it is reused for a usable item.
                holder.ivSelectTrainingActivity.setImageDrawable(holder.defaultSelectDrawable)

            }
            2->{//不可用
                holder.tvVipPriceTag.isEnabled = false
                holder.tvActivityName.isEnabled = false
                holder.tvActivityTime.isEnabled = false
                holder.tvActivityOriginalPrice.isEnabled = false
                holder.tvActivityVipPrice.isEnabled = false
                holder.tv_growth.isEnabled = false
                holder.ivSelectTrainingActivity.setImageResource(R.mipmap.icon_error)
            }
        }
        // The chosen row shows its section and divider, but the check further down can hide them
        // again when the item has no entries.
        if (selectionPosition == position){
            holder.cl_activity.visibility = View.VISIBLE
            holder.view_line_1.visibility = View.VISIBLE
        }else{
            holder.cl_activity.visibility = View.GONE
            holder.view_line_1.visibility = View.GONE
        }

        val rvFujian = holder.rvFujian
        val mList= mutableListOf<FujianBean>()
        // A new nested adapter with an empty list is made on every bind, and it is filled only
        // when the item has entries.
        val adapter= FujianAdapter(mList)
        rvFujian.adapter = adapter
        val layoutManager=LinearLayoutManager(rvFujian.context, LinearLayoutManager.HORIZONTAL,false)
        rvFujian.layoutManager=layoutManager
        // This position is the index within the nested list, not the row. An empty
        // studyFootagePackId marks an entry built from studyMenuSearchVos, so it opens the
        // teaching plan with studyMenuId. Any other entry opens the material detail screen with
        // its pack id. Both use the key "teachingPlanID".
        adapter.setOnItemClickListener { _, _, position->
            if (TextUtils.isEmpty(adapter.getItem(position).studyFootagePackId)){
                val bundle = Bundle()
                bundle.putString("teachingPlanID",adapter.getItem(position).studyMenuId)
                rvFujian.context.startActivity(
                    Intent(rvFujian.context, TeachingPlanDetailActivity::class.java)
                        .putExtras(bundle)
                )
            }else{
                val bundle = Bundle()
                bundle.putString("teachingPlanID",adapter.getItem(position).studyFootagePackId)
                rvFujian.context.startActivity(
                    Intent(rvFujian.context, MaterialDetailActivity::class.java)
                        .putExtras(bundle)
                )
            }

        }
        // This overrides the selection check above, so a chosen row with no entries still shows no
        // section.
        if (item.studyMenuSearchVos.isNullOrEmpty()&&item.studyFootagePackSearchVos.isNullOrEmpty()){
            holder.cl_activity.visibility = View.GONE
            holder.view_line_1.visibility = View.GONE
        }else {
            // Menu entries come first, then footage packs. Two menus and one pack give 3 entries,
            // and only the last one opens the material detail screen.
            val listData= mutableListOf<FujianBean>()
            item.studyMenuSearchVos?.forEach {
                listData.add(
                    FujianBean(it.iverticalImg,it.studyMenuId,"")
                )
            }
            item.studyFootagePackSearchVos?.forEach {
                listData.add(
                    FujianBean(it.iverticalImg,"",it.studyFootagePackId)
                )
            }
            adapter.setList(listData)
        }
        // Shown only for a positive growth value on a state-1 item, so growth 5 gives "成长值 +5".
        // The text is set in both branches.
        if (item.growth > 0 && getItem(position).state == 1){
            holder.tv_growth.visibility = View.VISIBLE
            holder.tv_growth.text = "成长值 +" + item.growth
        } else {
            holder.tv_growth.visibility = View.GONE
            holder.tv_growth.text = "成长值 +" + item.growth
        }

        //item的点击事件
        holder.itemView.setOnClickListener {
            // The bind-time position is captured, and rows that are not state 1 ignore taps. The
            // selection is stored before the listener runs, so the listener can read
            // selectItemActivity. The full refresh then collapses the section of the row chosen
            // before.
            if (getItem(position).state == 1) {
                selectionPosition = position
                itemClickListener?.onItemClick(position)
                notifyDataSetChanged()
            }
        }

        // Each view's selected flag matches whether this row is the chosen one, so a rebind clears
        // the flag on rows that are no longer chosen.
        holder.tvVipPriceTag.isSelected = selectionPosition == position
        holder.tvActivityName.isSelected = selectionPosition == position
        holder.tvActivityTime.isSelected = selectionPosition == position
        holder.tvActivityOriginalPrice.isSelected = selectionPosition == position
        holder.tvActivityVipPrice.isSelected = selectionPosition == position
        holder.ivSelectTrainingActivity.isSelected = selectionPosition == position
        holder.tv_growth.isSelected = selectionPosition == position

        // Prices follow showPrice first, and the isNorPrice check below can then hide the member
        // tag and member price.
        holder.tvActivityOriginalPrice.visibility = if(showPrice) View.VISIBLE else View.GONE
        holder.tvActivityVipPrice.visibility = if(showPrice) View.VISIBLE else View.GONE
        holder.tvVipPriceTag.visibility = if(showPrice) View.VISIBLE else View.GONE

        // This runs after the showPrice block: isNorPrice hides the member tag and member price
        // even where prices show, and with showPrice false they stay hidden.
        if (isNorPrice || !showPrice){
            holder.tvVipPriceTag.visibility =View.GONE
            holder.tvActivityVipPrice.visibility =View.GONE
        }else{
            holder.tvVipPriceTag.visibility =View.VISIBLE
            holder.tvActivityVipPrice.visibility =View.VISIBLE
        }
    }

    /**
     * Looks up each row view once when the holder is created.
     */
    inner class TrainingActivityHolder(itemView: View):BaseHolder(itemView){

        val ivSelectTrainingActivity: ImageView = itemView.findViewById(R.id.iv_select_training_activity)
        /**
         * Read right after the lookup, before any bind replaces the image, so it holds the
         * layout's own drawable.
         */
        val defaultSelectDrawable = ivSelectTrainingActivity.drawable
        val tvActivityName:TextView = itemView.findViewById(R.id.tv_activity_name)
        val tvActivityOriginalPrice:TextView = itemView.findViewById(R.id.tv_activity_original_price)
        val tvActivityTime:TextView = itemView.findViewById(R.id.tv_activity_time)
        val tvActivityVipPrice:TextView = itemView.findViewById(R.id.tv_activity_vip_price)
        val tvVipPriceTag:TextView = itemView.findViewById(R.id.tv_vip_price_tag)
        val cl_activity:LinearLayout = itemView.findViewById(R.id.cl_activity)
        val rvFujian: RecyclerView = itemView.findViewById(R.id.rv_fujian)
        val view_line_1: View = itemView.findViewById(R.id.view_line_1)
        val tv_growth: TextView = itemView.findViewById(R.id.tv_growth)
    }
}
