/*
 * Shows a vertical list backed by MyStudentAdapter under a top bar whose background fades in as
 * the page scrolls. The scroll listener maps the scroll offset from 0 to 300 onto an alpha
 * fraction, and changeAlpha turns that fraction into a color. Past 300 the bar stays at the
 * color's full alpha.
 */
package com.syvolio.man.newui.activitys

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.newui.adapters.MyStudentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Description: 一起找球
 */
class JoinAndSearchActivity : BaseActivity<HomeViewModel>() {

    /**
     * The adapter is created lazily with an empty list and attached in initView.
     */
    private val mAdapter by lazy {
        MyStudentAdapter(ArrayList())
    }


    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_jian_dang_video
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        // The 10 dp value is converted to pixels for this device's density before it is passed to
        // the decoration.
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                RecyclerView.VERTICAL,
                0,
                UIUtil.dip2px(this, 10.0).toInt()
            )
        )
    }

    override fun initListener() {
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY <= 300) {
                    findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(
                        changeAlpha(
                            resources.getColor(R.color.blue2),
                            scrollY / 300f
                        )
                    )
                } else {
                    // Beyond 300 px the fraction is clamped to 1, so the bar keeps the color's
                    // full alpha however far the page scrolls.
                    findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(
                        changeAlpha(
                            resources.getColor(R.color.blue2),
                            1f
                        )
                    )
                }
            })
    }

    // Only the alpha is taken from the given color; the RGB part is a fixed blue.
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red: Int = 57
        val green: Int = 177
        val blue: Int = 255
        // The fraction scales the color's alpha and the result is truncated. For example, 255 ×
        // 0.5 = 127.5 becomes 127. Callers keep the fraction between 0 and 1.
        val alpha: Int = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }


}
