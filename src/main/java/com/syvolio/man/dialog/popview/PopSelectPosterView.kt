/*
 * Shows a bottom sheet with a horizontal list of poster images from IntentKey.CreateMatch.poster.
 * Its share button hands the selected poster and its position to the caller, then closes the
 * sheet. The list and adapter are built in the constructor; the caller registers the share handler
 * and then calls show(). show() dims the host activity window to alpha 0.5 and dismiss() restores
 * it to 1.
 */
package com.syvolio.man.dialog.popview

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZUtils

import com.zenvara.tennis.R
import com.syvolio.man.constant.IntentKey
import com.syvolio.man.ui.adapter.SelectCreateMatchPosterImgAdapter

class PopSelectPosterView(var mContext: Activity) : PopupWindow() {

    private var tvShare: TextView? = null
    private var posterImgAdapter: SelectCreateMatchPosterImgAdapter? = null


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
    fun setAdapterItemClickListener(adapterItemClick: (imgUrl: String, imgPosition: Int) -> Unit) {
        // Sets the same tvShare click listener as setShareClickListener, so whichever of the two
        // is called last is the one that runs.
        tvShare?.setOnClickListener {
            // Reads selectItemPosition at tap time, so the poster reported is the one the adapter
            // has marked selected when share is pressed.
            val imgUrl = posterImgAdapter!!.getItem(posterImgAdapter!!.selectItemPosition)
            adapterItemClick(imgUrl, posterImgAdapter!!.selectItemPosition)
            dismiss()
        }
    }


    private fun init() {
        val popView =
            LayoutInflater.from(mContext).inflate(R.layout.pop_select_create_match_poster_img, null)
        contentView = popView
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.pop_from_bottom
        isFocusable = true
        // Touches outside the sheet close it through the overridden dismiss(), so the host alpha
        // is restored.
        isOutsideTouchable = true

        val recyclerView = popView.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        posterImgAdapter = SelectCreateMatchPosterImgAdapter(mContext)
        recyclerView.adapter = posterImgAdapter
        posterImgAdapter?.replaceAll(IntentKey.CreateMatch.poster)

        tvShare = popView.findViewById(R.id.tv_share)
        popView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Item taps get an empty handler here; the share button reads the selection from the
        // adapter instead.
        posterImgAdapter?.setItemClickListener {
        }
    }



    fun setShareClickListener(clicklistener: View.OnClickListener) {
        tvShare?.setOnClickListener(clicklistener)
    }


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
