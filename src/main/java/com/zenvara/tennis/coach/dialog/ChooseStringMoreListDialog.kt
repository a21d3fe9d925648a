/*
 * Bottom dialog that lets the user pick several strings from items and hands the picks back as one
 * comma-separated string. Each tap in the list goes through the adapter's callback, which rebuilds
 * chooseList and value from the adapter's current picks. The submit button reads value and only
 * then calls the caller's KotListener and closes the dialog.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ChooseAdapter
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.LogUtils

class ChooseStringMoreListDialog(mContext: Context, val items: List<String>,
                                 listener: KotListener) : Dialog(mContext, R.style.Bottom_dialog_dim) {
    /**
     * Context passed in by the caller; used to inflate the layout and build the layout manager and
     * adapter.
     */
    val mContext: Context
    lateinit var adapter: ChooseAdapter
    /**
     * Latest picks as returned by the adapter; replaced, not merged, on every tap.
     */
    var chooseList = arrayListOf<String>()
    /**
     * Caller's callback; receives the joined picks only from the submit button.
     */
    val listener: KotListener
    /**
     * Picks joined with commas; empty means nothing is picked, and the submit button then does
     * nothing.
     */
    var value = ""

    init {
        this.mContext = mContext
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_choose, null)) // 设置弹窗内容布局
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writes the changed width and height back to the window, because editing the returned
        // attributes alone does not apply them.
        window!!.attributes = window!!.attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = ChooseAdapter(mContext, items, object : KotListener{
            override fun onClickBack(d: String, e: String) {
                // The adapter reports the tapped row as a numeric string in d, which is parsed as
                // an index into items; a non-numeric or out-of-range value throws here.
                chooseList = adapter.getChooseList( items[d.toInt()])
                LogUtils.d("chooseList", chooseList.toString())
                var v = ""
                if (chooseList.isNotEmpty()) {
                    for (i in chooseList)
                        v += "$i,"
                }
                // Example: picks ["a", "b"] build "a,b," and dropping the last character gives
                // "a,b". value is cleared when no pick exists.
                if (v.isNotEmpty()) {
                    // 去掉末尾的逗号
                    value = v.substring(0, v.length - 1)
                } else {
                    value = ""
                }
            }
        }, true)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // Submitting with no pick keeps the dialog open; otherwise value is sent as both callback
        // arguments and the dialog closes.
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(View.OnClickListener {
            if (value.isNotEmpty()) {
                listener.onClickBack(value, value)
                dismiss()
            }
        })

    }


}
