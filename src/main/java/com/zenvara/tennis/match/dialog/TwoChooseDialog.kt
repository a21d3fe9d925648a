/*
 * Shows a bottom sheet of SingleChooseBean entries where the user marks one and confirms it. The
 * confirmation reports the entry's title and its index to a SingleChooseListener. onCreate sizes
 * the window, passes descType to the adapter, wires the close, confirm, row and child-view clicks,
 * and loads dataList last. A tap on any row's child view opens VenuesApplyActivity.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.SingleChooseBean
import com.zenvara.tennis.match.adapters.TwoChooseAdapter
import com.syvolio.man.newui.activitys.VenuesApplyActivity

class TwoChooseDialog(
    val mContext: Context,
    val title: String,
    val dataList: ArrayList<SingleChooseBean>,
    private val descType: Int = 0
) : Dialog(mContext, R.style.More_buttom_dialog) {
    private val mAdapter: TwoChooseAdapter by lazy { TwoChooseAdapter((arrayListOf())) }
    private var singleChooseListener: SingleChooseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_single_choose,null))
        window!!.setGravity(Gravity.BOTTOM)
        //获得window窗口的布局
        val lp = window!!.attributes
        //窗口的宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        //窗口的高度
        if ((dataList.size-1) * SizeUtils.dp2px(80F) > ScreenUtils.getScreenHeight() * 3 / 4) {
            lp.height = ScreenUtils.getScreenHeight() * 3 / 4
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        findViewById<RecyclerView>(R.id.rv_dialogList).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_dialogList).adapter = mAdapter
        // Set before setList so the adapter already has descType when it first binds rows.
        mAdapter.descType = descType
        findViewById<TextView>(R.id.tv_dialogTitle).text = title

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            dismiss()
            if (singleChooseListener != null) {
                // Stops at the first marked entry, so doChoose runs at most once, with that
                // entry's position in the adapter.
                mAdapter.data.forEachIndexed { index, bean ->
                    if (bean.isChoose) {
                        singleChooseListener!!.doChoose(bean.title, index)
                        return@setOnClickListener
                    }
                }
            }
        }

        // Ignores the position, so every row's child view opens the same screen.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            context.startActivity(Intent(context, VenuesApplyActivity::class.java))
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach { it.isChoose = false }
            val bean = mAdapter.getItem(position)
            bean.isChoose = true
            mAdapter.notifyDataSetChanged()
        }

        // Loaded after the listeners are attached, so the rows only appear once the dialog is
        // created.
        mAdapter.setList(dataList)
    }

    fun setSingleChooseListener(singleChooseListener: SingleChooseListener) {
        this.singleChooseListener = singleChooseListener
    }

    interface SingleChooseListener {
        fun doChoose(item: String, position: Int)
    }
}
