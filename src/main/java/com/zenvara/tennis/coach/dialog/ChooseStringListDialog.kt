/*
 * Bottom single-choice list of strings. Rows come from ChooseAdapter, whose click callback records
 * the chosen index in curPosition, and the submit view reports that index to the caller's
 * KotListener and closes the dialog. A preselected index can be given through the four-argument
 * constructor and is pushed into the adapter when the dialog is created.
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

/** 底部string类型的选择列表 只有一级列表
 * */
class ChooseStringListDialog : Dialog {

    val mContext: Context
    /*填充数据List类型数据*/
    val items: List<String>
    /*回调*/
    val listener: KotListener
    lateinit var adapter: ChooseAdapter

    /*当前选择的值*/
    var curPosition = -1


    /**
     * Delegates to the three-argument constructor first, then sets the starting selection that
     * onCreate applies.
     */
    constructor(mContext: Context, items: List<String>, listener: KotListener, curPosition:Int) : this(mContext, items, listener){
        this.curPosition = curPosition
    }

    constructor(mContext: Context, items: List<String>, listener: KotListener) : super(mContext, R.style.Bottom_dialog_dim){
        this.mContext = mContext
        this.items = items
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view_layout = View.inflate(mContext, R.layout.dialog_choose, null)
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
        adapter = ChooseAdapter(mContext,items,object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // The adapter's first argument is parsed with toInt and kept as the selection
                // until submit.
                curPosition = d.toInt()
            }
        })
        list.adapter = adapter
        if (curPosition != -1){
            adapter.setCurposition(curPosition)
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            if (curPosition != -1){
                // The index is sent as both arguments; for example, a selection of 2 calls
                // onClickBack("2", "2").
                listener.onClickBack(curPosition.toString(),curPosition.toString())
                dismiss()
            }
        }

    }

}
