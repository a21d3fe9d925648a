/*
 * Bottom single-choice string list inside a SmartRefreshLayout, so the caller can reload rows or
 * page more in. The adapter callback stores the chosen index, and submit sends it to
 * KotMoreListener.onClickBack before closing. Pull-to-refresh empties the rows, clears the
 * selection and then asks the listener to refetch, while load-more only notifies the listener;
 * addData appends new rows to the adapter.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ChooseAdapter
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.listener.KotMoreListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** 可以加载更多的string类型的列表
 * */
class ChooseStringListMoreDialog : Dialog {

    val mContext: Context
    /*填充数据List类型数据*/
    val items: List<String>
    /*回调*/
    val listener: KotMoreListener
    lateinit var adapter: ChooseAdapter

    /*当前选择的值*/
    var curPosition = -1


    constructor(mContext: Context, items: List<String>, listener: KotMoreListener, curPosition:Int) : this(mContext, items, listener){
        this.curPosition = curPosition
    }

    constructor(mContext: Context, items: List<String>, listener: KotMoreListener) : super(mContext, R.style.Bottom_dialog_dim){
        this.mContext = mContext
        this.items = items
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view_layout = View.inflate(mContext, R.layout.dialog_choose_more, null)
        setContentView(view_layout)
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        val layout = findViewById<LinearLayout>(R.id.llBg)
        ESViewUtil.scaleContentView(layout)

        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(mContext)
        adapter = ChooseAdapter(mContext, items, object : KotListener {
            override fun onClickBack(d: String, e: String) {
                curPosition = d.toInt()
            }
        })
        list.adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            (adapter.items as MutableList<String>).clear()
            // The selection in both the dialog and the adapter goes back to -1 so no stale index
            // carries over to the new rows.
            curPosition = -1
            adapter.curPosition = -1
            adapter.notifyDataSetChanged()
            listener.onRefreshListener()
            // The refresh animation closes after 500 ms without waiting for the listener's data,
            // and finishLoadMore below does the same.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            listener.onLoadMoreListener()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
        if (curPosition != -1){
            adapter.setCurposition(curPosition)
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            if (curPosition != -1){
                listener.onClickBack(curPosition.toString(),curPosition.toString())
                dismiss()
            }
        }

    }

    /**
     * Appends to the adapter's list and redraws it. adapter is lateinit, so this works only after
     * onCreate has run, and the adapter's list must be mutable at runtime, as the refresh handler
     * also requires.
     */
    fun addData(items:List<String>){
        (adapter.items as MutableList<String>).addAll(items)
        adapter.notifyDataSetChanged()

    }


}
