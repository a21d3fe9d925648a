/*
 * Renders one section per TagViewVo: a title above a horizontal list of teaching plans. Tapping a
 * plan opens TeachingPlanDetailActivity with that plan's studyMenuId under the teachingPlanID
 * extra.
 */
package com.syvolio.man.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.TagViewVo
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.widget.TypeView

class TeachResAdapter(mData: MutableList<TagViewVo>) : BaseQuickAdapter<TagViewVo, BaseViewHolder>(R.layout.item_teach_res, mData) {
    override fun convert(holder: BaseViewHolder, item: TagViewVo) {
        val rvItemList = holder.getView<RecyclerView>(R.id.rv_itemList)
        val tvTitle = holder.getView<TypeView>(R.id.tv_title)
        // An empty plan list hides both the title and the list, but the row itself is still bound
        // and keeps its place in the outer list.
        if(item.studyMenuSearchVos.isEmpty()){
            tvTitle.visibility=View.GONE
            rvItemList.visibility=View.GONE
        }else{
            tvTitle.visibility=View.VISIBLE
            rvItemList.visibility=View.VISIBLE
        }
        // The inner adapter, layout manager and click listener are rebuilt on every bind, so
        // nothing from a recycled holder's previous section carries over.
        val resItemAdapter = TeachResItemAdapter(ArrayList())
        rvItemList.layoutManager = LinearLayoutManager(rvItemList.context,
            LinearLayoutManager.HORIZONTAL, false)
        rvItemList.adapter = resItemAdapter
        resItemAdapter.setList(item.studyMenuSearchVos)

        // The plan is read back from the inner adapter by the clicked position, and the activity
        // is started from the list's own context.
        resItemAdapter.setOnItemClickListener { adapter, view, position ->
            var bundle = Bundle()
            val intent =
                Intent(rvItemList.context, TeachingPlanDetailActivity::class.java)
            bundle.putString("teachingPlanID", resItemAdapter.getItem(position).studyMenuId)
            intent.putExtras(bundle)
            rvItemList.context.startActivity(intent)
        }
        tvTitle.setText(item.title)
    }
}
