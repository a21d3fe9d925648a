/*
 * Renders a list of Item1 groups, each row showing a name, a formatted total score and a nested
 * vertical list built from its itemData. Each bind creates a fresh inner adapter and layout
 * manager, so a recycled row never keeps the previous group's list. A click inside the nested list
 * goes to the single registered ClickListenerInterface with both the outer and the inner index.
 */
package com.zenvara.tennis.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.Item1
import com.syvolio.man.utils.VerifyUtils

class TiceResultStandardAdapter(mData: MutableList<Item1>) : BaseQuickAdapter<Item1, BaseViewHolder>(R.layout.item_tice_result, mData)  {

    /**
     * Receives score picks: position is the outer Item1 row and itemPosition is the row inside
     * that row's nested list.
     */
    interface ClickListenerInterface {
        fun doChooseScore(position: Int, itemPosition: Int)
    }

    private var clickListenerInterface: ClickListenerInterface? = null

    override fun convert(holder: BaseViewHolder, itembean: Item1) {
        var childAdapter =
            ItemTiceResultStandardAdapter(ArrayList())
        var rv_itemResultList = holder.getView<RecyclerView>(R.id.rv_itemResultList)
        holder.setText(R.id.tv_itemName,itembean.name)
        holder.setText(R.id.tv_itemTotalScore,VerifyUtils.isIntNum(itembean.score.toDouble()))
        rv_itemResultList!!.layoutManager = LinearLayoutManager(context)
        rv_itemResultList!!.adapter = childAdapter
        childAdapter.setList(itembean.itemData)
        // The outer index is looked up from itembean when the click happens rather than at bind
        // time; with no listener set the click is dropped.
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            var itemPosition = getItemPosition(itembean)
            clickListenerInterface?.doChooseScore(itemPosition,position)
        }
    }

    fun setClickListener(clickListener: TiceResultStandardAdapter.ClickListenerInterface) {
        clickListenerInterface = clickListener
    }

}
