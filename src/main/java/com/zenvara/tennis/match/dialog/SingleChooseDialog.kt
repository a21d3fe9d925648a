/*
 * A bottom dialog that lists the strings in dataList as single-choice rows, backed by
 * SingleChooseBean items in SingleChooseAdapter. Tapping a row clears every isChoose flag and sets
 * only the tapped one. Confirm dismisses the dialog and reports the first chosen row's title and
 * index to SingleChooseListener, if one is set; nothing is reported when no row is chosen. The
 * adapter is filled in onCreate, so show(ball) opens the dialog first and only then marks rows.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.SingleChooseBean
import com.zenvara.tennis.match.adapters.SingleChooseAdapter

class SingleChooseDialog(val mContext: Context, val title: String, val dataList: ArrayList<String>) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Starts empty and receives one bean per dataList entry in onCreate.
     */
    private val mAdapter by lazy { SingleChooseAdapter(arrayListOf()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_single_choose, null))
        var window = window!!
        window.setGravity(Gravity.BOTTOM)

        var attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // More than five entries caps the height at three quarters of the screen, so a 2400 px
        // screen gives 1800 px. Five or fewer entries wrap their content.
        if (dataList.size > 5)
            attributes.height = ScreenUtils.getScreenHeight() * 3 / 4
        else
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.setAttributes(attributes)
        val lp = window.attributes
        //动画效果
        lp.windowAnimations = R.style.AnimationPreview

        val recyclerView = findViewById<RecyclerView>(R.id.rv_dialogList)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
        findViewById<TextView>(R.id.tv_dialogTitle).text = title
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {

            dismiss()
            if (singleChooseListener != null) {
                // The scan returns at the first chosen bean, so only one index is reported even if
                // several flags are set.
                mAdapter.data.forEachIndexed { index, singleChooseBean ->
                    if (singleChooseBean.isChoose) {
                        singleChooseListener!!.doChoose(singleChooseBean.title, index)
                        return@setOnClickListener
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.isChoose = false
            }
            mAdapter.getItem(position).isChoose = true
            mAdapter.notifyDataSetChanged()
        }
        // Beans are added in dataList order, so an adapter position equals the dataList index
        // passed to doChoose.
        dataList.forEach {
            mAdapter.data.add(SingleChooseBean(it, "", false))
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Calls show() before touching rows because onCreate, which runs on the first show, fills the
     * adapter that getItem reads. Each row equal to ball is marked. For example, with ["A","B"]
     * and ball "B", only row 1 is chosen. A ball matching no entry leaves every row unchosen, and
     * duplicate matches are all marked.
     */
    fun show(ball: String) {
        show()
        dataList.forEachIndexed { index, s ->
            mAdapter.getItem(index).isChoose = ball == s
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Stays null until setSingleChooseListener is called, and while null, confirm only dismisses.
     */
    private var singleChooseListener: SingleChooseListener? = null
    interface SingleChooseListener {
        fun doChoose(item: String, position: Int)
    }

    fun setSingleChooseListener(singleChooseListener: SingleChooseListener) {
        this.singleChooseListener = singleChooseListener
    }
}
