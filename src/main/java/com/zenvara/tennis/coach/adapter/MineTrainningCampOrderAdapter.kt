/*
 * Binds OrderDetailBeanRow entries into order rows. mType is set from outside after construction
 * and is read on every bind. It chooses the placeholder icon, which bean fields go into tvType and
 * tvTime, and whether the report-card label shows. isShowDelete is fixed at construction and shows
 * or hides the delete text on all rows. Taps go back through KotListener.onClickBack with a code
 * and the row position as a string: "1" for the row, "2" for delete, "3" for the report card.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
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
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class MineTrainningCampOrderAdapter(
        val mContext: Context,
        val items : MutableList<OrderDetailBeanRow>,
        val listener: KotListener,
        val isShowDelete :Boolean
) : RecyclerView.Adapter<MineTrainningCampOrderAdapter.Item>() {
/**
 * Starts empty, which matches none of the branches below, so such rows get the ic_children_yueka
 * placeholder and the address and desc layout. Changing mType affects visible rows only after they
 * are bound again.
 */
var mType:String="";
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg = view.findViewById<LinearLayout>(R.id.llBg)

        var tvNo = view.findViewById<TextView>(R.id.tvNo)
        var tvPrice=view.findViewById<TextView>(R.id.tvPrice)
        var tvDelete=view.findViewById<TextView>(R.id.tvDelete)
        var ivIcon=view.findViewById<ImageView>(R.id.ivIcon)
        var tvName=view.findViewById<TextView>(R.id.tvName)
        var tvType=view.findViewById<TextView>(R.id.tvType)
        var tvTime=view.findViewById<TextView>(R.id.tvTime)
        var tvChengji=view.findViewById<TextView>(R.id.tv_chengji)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_order,parent,false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val bean =items.get(position);

        holder.tvName.setText(bean.name)
        holder.tvName.getPaint().isFakeBoldText =true
        holder.tvDelete.visibility=if(isShowDelete) View.VISIBLE else View.GONE
        // Types "2" and "9" get ic_activity, and all other types get ic_children_yueka. The logo
        // load below then targets the same ImageView.
        if(mType=="2"||mType=="9"){

            holder.ivIcon.setImageResource(R.drawable.ic_activity)

        }else{
            holder.ivIcon.setImageResource(R.drawable.ic_children_yueka)
        }

       // Type "9" puts desc in tvType and a quantity line built from num in tvTime. Every other
       // type puts desc in tvTime and address in tvType. The "2" branch and the else branch set
       // the same fields.
       if(mType=="9"){
           holder.tvType.text=bean.desc
           holder.tvTime.text="数量*"+bean.num
           holder.tvNo.text=bean.venuesName
           GlideUtils.setImgCricle2(bean.venuesSimpleVo.logo, holder.ivIcon, 4)

       }else{
           if(mType=="2")
           {
               holder.tvTime.text=bean.desc
               holder.tvType.text=bean.address
               holder.tvNo.text=bean.venuesName
               GlideUtils.setImgCricle2(bean.venuesSimpleVo.logo, holder.ivIcon, 4)

           }else{
               holder.tvTime.text=bean.desc
               holder.tvType.text=bean.address
               holder.tvNo.text=bean.venuesName
               GlideUtils.setImgCricle2(bean.venuesSimpleVo.logo, holder.ivIcon, 4)
           }
       }

        // The report-card label shows only when mType is "8" and testScoreState converts to 2.
        // Otherwise it is hidden, so a recycled row does not keep it.
        if (mType=="8"&&bean.testScoreState.toInt() ==2){
            holder.tvChengji.text="成绩单"
            holder.tvChengji.visibility=View.VISIBLE
        }else{
            holder.tvChengji.visibility=View.GONE
        }
        // The "&yen" entity renders as the yuan sign ahead of the amount.
        holder.tvPrice.setText("合计:  "+ Html.fromHtml("&yen")+  NumberUtil.subZeroAndDot(bean.amount))

        // position is captured at bind time and sent as a decimal string, for example "4" for the
        // fifth row.
        holder.llBg.setOnClickListener {
            listener.onClickBack("1",position.toString())
        }
        holder.tvDelete.setOnClickListener {
            listener.onClickBack("2",position.toString())
        }

        holder.tvChengji.setOnClickListener {
            listener.onClickBack("3",position.toString())
        }


    }


}
