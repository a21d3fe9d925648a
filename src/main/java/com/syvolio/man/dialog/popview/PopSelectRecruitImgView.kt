/*
 * Shows a bottom sheet with a horizontal list of recruit banner images from
 * IntentKey.RecruitKey.recruitDefaultBanners. Tapping an image passes that image's entry to the
 * callback given to setAdapterItemClickListener, and the sheet stays open. The share button runs
 * whatever listener setShareClickListener installs. show() dims the host window to alpha 0.5 and
 * dismiss() restores it to 1.
 */
package com.syvolio.man.dialog.popview

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZUtils

import com.zenvara.tennis.R
import com.syvolio.man.constant.IntentKey
import com.syvolio.man.ui.adapter.SelectRecruitImgAdapter

class PopSelectRecruitImgView(var mContext: Activity) : PopupWindow() {

    private var tvShare: TextView? = null
    private var selectRecruitImgAdapter: SelectRecruitImgAdapter? = null


    init {
        init()
    }

    fun show() {
        darkenBackground(0.5f)
        val parent = mContext.findViewById<ViewGroup>(android.R.id.content)
        if (parent != null) {
            showAtLocation(parent.getChildAt(0), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 设置点击监听
     * */
    fun setAdapterItemClickListener(adapterItemClick: (imgUrl: String) -> Unit) {
        // Looks up the tapped item by its adapter position and forwards it to the callback without
        // closing the sheet.
        selectRecruitImgAdapter?.let {
            it.setItemClickListener { position ->
                val itemImg = it.getItem(position)
                adapterItemClick(itemImg)
            }
        }
    }


    private fun init() {
        val popView =
            LayoutInflater.from(mContext).inflate(R.layout.pop_select_recruit_share_img, null)
        contentView = popView
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.pop_from_bottom
        isFocusable = true
        isOutsideTouchable = true

        val recyclerView = popView.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        selectRecruitImgAdapter = SelectRecruitImgAdapter(mContext)
        recyclerView.adapter = selectRecruitImgAdapter
        selectRecruitImgAdapter?.replaceAll(IntentKey.RecruitKey.recruitDefaultBanners)

        // No listener is set on tvShare here, so tapping share does nothing until
        // setShareClickListener is called.
        tvShare = popView.findViewById(R.id.tv_share)

    }

    /**
     * Replaces any earlier listener on the share button; that listener does not close the sheet
     * unless it calls dismiss() itself.
     */
    fun setShareClickListener(clicklistener: View.OnClickListener) {
        tvShare?.setOnClickListener(clicklistener)
    }


    /**
     * Also runs when an outside touch closes the sheet, as well as on explicit calls, so the host
     * window alpha goes back to 1.
     */
    override fun dismiss() {
        darkenBackground(1f)
        super.dismiss()
    }

    /**
     * 设置背景颜色变化
     * @param bgcolor
     */
    private fun darkenBackground(bgcolor: Float) {
        val lp: WindowManager.LayoutParams = JZUtils.getWindow(mContext).attributes
        lp.alpha = bgcolor
        JZUtils.getWindow(mContext).addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        JZUtils.getWindow(mContext).attributes = lp
    }


}
