/*
 * Bottom-sheet dialog that lets the user pick one option and returns its index through a
 * KotListener. With no resID it uses the default layout and fills a RecyclerView with items
 * through ChooseSexAdapter; a custom resID skips the list. Both the adapter and the rg_gender
 * radio group write the choice into curPosition, which tvSure checks before reporting the choice
 * and dismissing.
 */
package com.zenvara.tennis.coach.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ChooseSexAdapter
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener

/**
 * 选择Dialog
 */
class ChooseDialog(val mContext: Context, val items: List<String>, val listener: KotListener)
    : Dialog(mContext, R.style.Bottom_dialog_dim) {
    /**
     * Secondary constructor bodies run after the primary constructor's property initializers, so
     * the title and position set here are not overwritten by the defaults declared below.
     */
    constructor(mContext: Context, items: List<String>, listener: KotListener, title: String) : this(mContext, items, listener) {
        mtitle = title
    }
    var mtitle = ""
    /**
     * -1 means nothing is chosen. The five-argument constructor can preselect an index, which is
     * also passed to the adapter.
     */
    var curPosition = -1
    /**
     * Must be set before the dialog is first shown, because onCreate reads it only once.
     */
    var resID: Int? = null
    constructor(mContext: Context, items: List<String>, listener: KotListener, title: String, position: Int) : this(mContext, items, listener) {
        mtitle = title
        curPosition = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, resID ?: R.layout.dialog_choose_sex, null))
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llVenueBg) as ViewGroup)
        if (!ESStrUtil.isEmpty(mtitle)) {
            findViewById<TextView>(R.id.tvTitle).text = mtitle
        }
        if (resID == null) {

            findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
            val adapter = ChooseSexAdapter(mContext, items, object : KotAdapterItemListener {

                override fun onItemClick(viewId: Int, positon: Int) {
                    curPosition = positon;
                }


            })
            adapter.setChoosePosition(curPosition)
            findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            if (curPosition != -1) {
                // The same index string is sent as both arguments; for example, the third option
                // yields "2" twice.
                listener.onClickBack(curPosition.toString(), curPosition.toString())
                dismiss()
            } else {
                ESToastUtil.showToast(mContext, "您还没有选择")
            }
        }
        // Radio buttons map to the fixed indexes 0, 1 and 2, independent of items.
        findViewById<RadioGroup>(R.id.rg_gender).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rb_gender_male-> curPosition =0
                R.id.rb_gender_female -> curPosition=1
                R.id.rb_all -> curPosition=2

            }
        }
    }

    fun setBlueColor() {
        // Safe calls skip the restyling for either view that is not found.
        findViewById<TextView?>(R.id.tvSure)?.let {
            it.setBackgroundResource(R.drawable.sel_blue_bt)
        }
        findViewById<TextView?>(R.id.tvTitle)?.let {
            it.setTextColor(Color.parseColor("#00b0ff"))
        }
    }

}
