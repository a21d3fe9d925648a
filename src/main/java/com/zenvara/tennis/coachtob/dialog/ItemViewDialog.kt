/*
 * Bottom sheet dialog that shows the given strings as a single-choice list and reports the choice
 * to a KotListener when the confirm view is tapped. onCreate sizes the window, attaches the
 * adapter and fills it through setData. Row clicks keep at most one item checked, and the confirm
 * tap reads the checked item back out of the adapter before dismissing.
 */
package com.zenvara.tennis.coachtob.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.DialogItemViewAdapter
import com.zenvara.tennis.coachtob.bean.ChooseItemBean
import android.widget.TextView

class ItemViewDialog(val mContext:Context, val items:List<String>, val listener:KotListener):Dialog(mContext,R.style.Bottom_dialog_dim) {

    val mAdapter: DialogItemViewAdapter by lazy { DialogItemViewAdapter(arrayListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_view_item,null))
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Integer math, so a height of 1920 gives 1280.
        attributes.height = TennisApplication.height*2/3
        window!!.attributes = attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_List)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mAdapter
        setData()
        // Clears every flag before setting the tapped one, so at most one row is checked at a
        // time.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (data in mAdapter.data)
                data.isChecked = false
            mAdapter.getItem(position).isChecked = true
            mAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            var reString = ""
            var result = -1
            // If nothing was checked, the listener receives an empty string and "-1". Otherwise it
            // gets the text and its index, which matches the index in items.
            mAdapter.data.forEachIndexed { index, it ->
                if (it.isChecked){
                    reString = it.text
                    result = index
                }
            }
            listener.onClickBack(reString,result.toString())
            dismiss()
        }
    }

    private fun setData(){
        // Builds one unchecked bean per string, in the same order, so adapter positions line up
        // with items.
        val list = ArrayList<ChooseItemBean>()
        for (item in items)
            list.add(ChooseItemBean(item, false))
        mAdapter.setList(list)
    }

}
