/*
 * Lists the given strings in a bottom dialog two thirds of the app's recorded screen height tall,
 * lets the user check one, and reports the checked text and its position to the KotListener on
 * confirm. items is copied into unchecked ChooseItemBean entries once in onCreate, so nothing
 * starts preselected.
 */
package com.zenvara.tennis.coachtob.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.DialogItemChooseAdapter
import com.zenvara.tennis.coachtob.bean.ChooseItemBean

class ItemChooseDialog(val mContext: Context, val items: MutableList<String>, val listener: KotListener) : Dialog(mContext, R.style.Bottom_dialog_dim) {
    val mAdapter: DialogItemChooseAdapter by lazy {
        DialogItemChooseAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_choose_item, null))
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Multiplies before dividing so integer division truncates only once: a height of 1920
        // gives 1280.
        attributes.height = TennisApplication.height * 2 / 3
        window!!.attributes = attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        val rv_List = findViewById<RecyclerView>(R.id.rv_List)
        rv_List.layoutManager = LinearLayoutManager(mContext)
        rv_List.adapter = mAdapter
        setData()
        // Single selection: all flags are cleared before the tapped row is checked, then every row
        // is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in mAdapter.data) {
                bean.isChecked = false
            }

            mAdapter.getItem(position).isChecked = true
            mAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Defaults reported when nothing is checked: empty text and index -1, sent as the
            // string "-1".
            var chosenText = ""
            var index = -1;
            for ((i, bean) in mAdapter.data.withIndex()) {
                if (bean.isChecked) {
                    chosenText = bean.text
                    // The index lets the listener tell duplicate strings apart, so the second of
                    // two "A" entries arrives as "1".
                    index = i

                }

            }
            listener.onClickBack(chosenText, index.toString())
            dismiss()
        }

    }

    private fun setData() {
        val list = mutableListOf<ChooseItemBean>().apply {
            items.forEach {
                add(ChooseItemBean(it, false))
            }
        }
        mAdapter.setList(list)
    }
}
