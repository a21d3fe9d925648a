/*
 * Shows a full-width list dialog of order item entries in a RecyclerView, anchored to the bottom
 * of the screen. The constructor runs initView, which inflates the layout, sizes the window and
 * binds the lazily created adapter. So setListData can be called any time after construction to
 * replace what the list shows.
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
import com.zenvara.tennis.adapter.DingChangListDialogAdapter
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean

class DingChangListDialog : MBaseDialog {
    /**
     * Created on first access from initList with an empty list; setListData fills it later.
     */
    val mAdapter: DingChangListDialogAdapter by lazy {
        DingChangListDialogAdapter(mutableListOf())
    }

    constructor(context: Activity) : super(context) {
        initView()
    }

    override fun initView() {
        super.initView()
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_dingchang_list, null)
        setContentView(mView)
        //设置窗口大小以及点击外部消失
        val window = window
        if (window != null) {
            val wLayoutParams = window.attributes
            wLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Integer math: on a 1920-pixel-tall screen this gives 1920 * 2 / 3 = 1280 pixels.
            wLayoutParams.height = ScreenUtils.getScreenHeight() * 2 / 3
            window.attributes = wLayoutParams
            //设置横向全屏
            val wLayoutParams1 = window.attributes
            wLayoutParams1.width = mContext.resources.displayMetrics.widthPixels
            window.setGravity(Gravity.BOTTOM)  //设置屏幕底部显示
            window.setWindowAnimations(R.style.BottomDialog_Animation)      //设置动画
        }
        // Touching outside or pressing back closes the dialog, as does the iv_close icon.
        setCanceledOnTouchOutside(true)
        setCancelable(true)


        // Must run after setContentView, because findViewById searches the inflated layout.
        initList();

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

    fun setListData(data: MutableList<SkuOrderSkuIfoBean.SkuorderitemvosBean>) {
        mAdapter.setList(data)
    }


}
