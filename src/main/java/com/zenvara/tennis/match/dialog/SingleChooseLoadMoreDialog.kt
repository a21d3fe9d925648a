/*
 * Shows a bottom sheet of TeamItemRow entries where the user marks one row and confirms it, with
 * paging through a SmartRefreshLayout load-more gesture. onCreate sizes the window, fills the
 * adapter from dataList and wires the clicks. Each load-more gesture calls
 * SingleChooseListener.doLoadMore, and the caller is expected to push the next page back through
 * addMoreData. Paging stops once the adapter holds exactly total rows. Confirming dismisses the
 * dialog and passes the chosen row to doChoose.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TeamItemRow
import com.zenvara.tennis.match.adapters.SingleChooseRosterAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SingleChooseLoadMoreDialog(
    val mContext: Context,
    val title: String,
    val dataList: ArrayList<TeamItemRow>,
    val total: Int
) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Starts empty; rows arrive only through setList in onCreate or the public add/remove methods.
     */
    private val mAdapter: SingleChooseRosterAdapter by lazy { SingleChooseRosterAdapter(arrayListOf()) }
    private var singleChooseListener: SingleChooseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_single_choose_load_more,null))
        window!!.setGravity(Gravity.BOTTOM)
        //获得window窗口的布局
        val lp = window!!.attributes
        //窗口的宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        //窗口的高度
        if ((dataList.size-1) * SizeUtils.dp2px(60F) > ScreenUtils.getScreenHeight() * 3 / 4) {
            lp.height = ScreenUtils.getScreenHeight() * 3 / 4
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        findViewById<RecyclerView>(R.id.rv_dialogList).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_dialogList).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.rl_dialogRefresh).setEnableRefresh(false)
        mAdapter.setList(dataList)
        // The check uses equality, so load-more is switched off only when the count matches total
        // exactly.
        if (mAdapter.data.size == total) {
            findViewById<SmartRefreshLayout>(R.id.rl_dialogRefresh).setEnableLoadMore(false)
        }
        findViewById<TextView>(R.id.tv_dialogTitle).text = title

        findViewById<SmartRefreshLayout>(R.id.rl_dialogRefresh).setOnLoadMoreListener {
            // Closes the loading footer after 400 ms whether or not the next page has arrived.
            findViewById<SmartRefreshLayout>(R.id.rl_dialogRefresh).finishLoadMore(400)
            singleChooseListener?.doLoadMore()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The dialog closes even when no row is marked; in that case doChoose is not called.
            dismiss()
            if (singleChooseListener != null) {
                val bean = mAdapter.data.find { it.isChoose }
                if (bean != null) {
                    singleChooseListener!!.doChoose(bean)
                }
            }
        }

        // Keeps a single selection by clearing every flag before marking the tapped row, then
        // redraws the whole list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEach { it.isChoose = false }
            val bean = mAdapter.getItem(position)
            bean.isChoose = true
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the rows without comparing against total, so load-more stays in whatever state it
     * was in.
     */
    fun addFirstData(moreData: List<TeamItemRow>) {
        mAdapter.setList(moreData)
    }

    fun removeItem(data: TeamItemRow) {
        mAdapter.remove(data)
    }

    fun addMoreData(moreData: List<TeamItemRow>) {
        mAdapter.addData(moreData)
        // Once the appended page brings the count to total, further load-more is disabled and a
        // short toast is shown.
        if (mAdapter.data.size == total) {
            findViewById<SmartRefreshLayout>(R.id.rl_dialogRefresh).setEnableLoadMore(false)
            ToastUtils.showShort("没有更多了")
        }
    }

    fun setSingleChooseListener(singleChooseListener: SingleChooseListener) {
        this.singleChooseListener = singleChooseListener
    }

    interface SingleChooseListener {
        fun doChoose(item: TeamItemRow)
        fun doLoadMore()
    }
}
