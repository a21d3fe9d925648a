/*
 * Shows a bottom sheet, two-thirds of the screen tall, that lists order item beans in a vertical
 * RecyclerView. The adapter starts empty and is bound during construction. setListData passes the
 * data to it and then shows the sheet, so callers use that call instead of show(). The close icon,
 * an outside touch or back dismisses it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.SFQListDialogAdapter
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

/**
 * @describe 商品列表底部弹窗
 */
class SFQListDialog(context: Activity) : MBaseDialog(context) {

    /**
     * Declared above the init block, so the lazy holder exists when initList reads it during
     * construction.
     */
    val mAdapter by lazy {
        SFQListDialogAdapter(arrayListOf())
    }

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dingchang_list, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // For example, a 2400 px screen gives 1600 px. Multiplying before dividing keeps
            // integer truncation to a single step.
            lp.height = ScreenUtils.getScreenHeight() * 2 / 3
            window.attributes = lp
            lp.width = mContext.resources.displayMetrics.widthPixels
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)

        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

        initList()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.rv_DingChanglist).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    fun setListData(data: List<SkuOrderItemVosBean>) {
        // Every call shows the dialog, even when data is empty and no rows appear.
        mAdapter.setList(data)
        show()
    }
}
