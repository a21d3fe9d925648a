/*
 * Shows a wallet balance above three tabbed lists in a ViewPager2, with a title bar that fades to
 * white as the AppBarLayout collapses. initData sends the stored access token to the view model,
 * and the observer registered in netCallBack writes the returned balance into tv_money or toasts
 * the error message. That same text is read back as the "Money" extra when the withdraw screen
 * opens.
 */
package com.zenvara.tennis.activitys

import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.http.entity.WalletResult
import com.zenvara.tennis.view.wallet.WalletThirdAccountActivity
import com.zenvara.tennis.view.wallet.WalletWithdrawActivity
import com.zenvara.tennis.view.wallet.fragment.NewWalletFragment
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator

class MyAccountActivity : BaseActivity<HomeViewModel>() {
    /**
     * Tab titles. Index i must match the fragment at index i of mFragmentList, because the
     * indicator and the pager share one position.
     */
    private val mDataList = arrayListOf("全部", "支出", "收入")
    private val mFragmentList = arrayListOf<Fragment>() // 创建fragment的数据源
    private val mAdapter by lazy { VPFragmentAdapter(this, mFragmentList) } // 创建adapter

    override fun layoutId(): Int {
        return R.layout.activity_my_account
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.tool_bar).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)//绘制沉浸式ToolBar
        //将数据添加到数据源
        mFragmentList.add(NewWalletFragment.newInstance(""))
        mFragmentList.add(NewWalletFragment.newInstance("2"))
        mFragmentList.add(NewWalletFragment.newInstance("1"))
        findViewById<ViewPager2>(R.id.view_pager2).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mAdapter
            // A limit equal to the page count (3) keeps every page alive, so switching tabs does
            // not recreate the lists.
            offscreenPageLimit = mFragmentList.size //缓存界面
        }
        findViewById<CustomIndicator>(R.id.magic_indicator).initOrangeMagicIndicator(mDataList, true)
        findViewById<CustomIndicator>(R.id.magic_indicator).bindViewPager2(
                findViewById<ViewPager2>(R.id.view_pager2),
                findViewById<CustomIndicator>(R.id.magic_indicator) as MagicIndicator
        )
    }

    override fun initData() {
        val map = HashMap<String, String>()
        val accessToken: String = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        viewModel.cardView(map)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        //tab点击监听事件
        findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                findViewById<ViewPager2>(R.id.view_pager2).currentItem = position
            }
        })
        //标题栏随AppBarLayout的滑动渐变
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> //verticalOffset是一个负值
            val offSet: Float = abs(verticalOffset) * 1.0f
            // This exact float match holds only when the bar is fully collapsed, e.g. offset -300
            // with totalScrollRange 300. Any smaller offset leaves the tab strip transparent.
            if (offSet == appBarLayout.totalScrollRange * 1.0f) {
                findViewById<CustomIndicator>(R.id.magic_indicator).setBackgroundColor(Color.WHITE)
            } else {
                findViewById<CustomIndicator>(R.id.magic_indicator).setBackgroundColor(Color.TRANSPARENT)
            }

            // The threshold is an integer half of the range: with range 300 it is 150. Below it,
            // the back icon is white and the toolbar alpha ramps. At or beyond it, the toolbar is
            // opaque white and the icon black.
            if (abs(offSet) < appBarLayout.totalScrollRange / 2) {
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#ffffff"))
                //这个参数在0~1之间取值就会有渐变效果
                val fraction: Float = abs(offSet) / (appBarLayout.totalScrollRange / 2)
                //设置标题栏颜色透明渐变
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(changeAlpha(Color.WHITE, fraction))
            } else {
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(changeAlpha(Color.WHITE, 1f))
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#000000"))
            }
        })
        findViewById<TextView>(R.id.tv_moneyAccount).setOnClickListener {
            startActivity(Intent(this, WalletThirdAccountActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_getMoney).setOnClickListener {
            val intent = Intent(this, WalletWithdrawActivity::class.java)
            // The displayed text is sent as is, so before the balance request succeeds this is the
            // layout's initial text.
            intent.putExtra("Money", findViewById<TextView>(R.id.tv_money).text.toString())
            startActivity(intent)
        }
    }

    override fun netCallBack() {
        viewModel.cardView.observe(this, { result: WalletResult ->
            Logger.e(GsonUtils.toJson(result))
            // Status 1 is the only success case. Any other status toasts result.msg and leaves the
            // previous balance untouched.
            if (result.status == 1) {
                findViewById<TextView>(R.id.tv_money).text = VerifyUtils.isIntNum(result.money)
            } else {
                ToastUtils.showShort(result.msg)
            }

        })
    }

    //设置渐变时候的颜色
    private fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the alpha of color is used: Color.WHITE (alpha 255) with fraction 0.5 gives 127.
        // The result is always white at that alpha.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}
