/*
 * Shows one order list for the page type passed in the intent extra "Type", with a title-bar
 * switch that turns card recording on or off for some of those types. initView turns the type into
 * an order-type code and puts a single GreenSeedlingFragment into a ViewPager2. The right icon's
 * click handler and the dialog callback read the same mType field at click time. They also share
 * per-type SharedPreferences flags, which confirming the dialog flips before an EventBus message
 * is posted.
 */
package com.zenvara.tennis.view.information

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.GreenVpAdapter
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class GreenSeedlingActivity : BaseActivity<HomeViewModel>() {
    /**
     * Stays -1 when the "Type" extra is missing. No branch below matches -1, so no fragment is
     * added and the icon click does nothing.
     */
    private var mType = -1
    var mCurrrentJika = false
    override fun layoutId(): Int {
        return R.layout.activity_more_click
    }

    override fun initView(savedInstanceState: Bundle?) {
        // May be null. It is passed unchanged to whichever fragment is created.
        val shareId = intent.getStringExtra("id")
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.drawable.icon_set)
        findViewById<TitleView>(R.id.title_view).getRightIcon().setColorFilter(Color.parseColor("#000000"))

        val viewPage =  findViewById<ViewPager2>(R.id.vp_GreenSeedling)
        Logger.e(shareId)
        val list = arrayListOf<GreenSeedlingFragment>()

        // Maps page type to order-type code. For example, Type 2 gives a fragment for order type
        // "3". Any type not listed leaves the list empty, so the pager has no pages.
        mType = intent.getIntExtra("Type", -1)
        // 页面类型对应的订单类型
        when (mType) {
            0 -> {
                list.add(GreenSeedlingFragment("6", shareId))
            }
            1 -> {
                list.add(GreenSeedlingFragment("7", shareId))
            }
            2 -> {
                list.add(GreenSeedlingFragment("3", shareId))
            }
            3 -> {
                list.add(GreenSeedlingFragment("8", shareId))
                // Types 3 and 10 hide the icon through TitleView's own switch. Types 5 and 8 below
                // only make the icon view INVISIBLE. Other unlisted types keep the black icon, but
                // its click has no branch.
                findViewById<TitleView>(R.id.title_view).setShowRightIcon(false)
            }
            5 -> {
                list.add(GreenSeedlingFragment("2", shareId))
                findViewById<TitleView>(R.id.title_view).getRightIcon().setVisibility(View.INVISIBLE)
            }
            8 -> {
                list.add(GreenSeedlingFragment("9", shareId))
                findViewById<TitleView>(R.id.title_view).getRightIcon().setVisibility(View.INVISIBLE)
            }
            10 -> {
                list.add(GreenSeedlingFragment("10", shareId))
                findViewById<TitleView>(R.id.title_view).setShowRightIcon(false)
            }
        }
        viewPage.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Only one fragment is ever added, so the horizontal orientation never leads to a second
        // page.
        viewPage.adapter = GreenVpAdapter(this, list)
    }

    override fun initData() {
        // The !! throws a NullPointerException if the "title" extra is absent. The result is, for
        // example, "网球" + "订单".
        findViewById<TitleView>(R.id.title_view).setTitle(intent.getStringExtra("title")!! + "订单")
    }


    override fun initListener() {
        // Only types 0, 1 and 2 respond. Each uses the flag key named after its order-type code:
        // type 0 uses isShowCard6, type 1 uses isShowCard7, and type 2 uses isShowCard3.
        findViewById<TitleView>(R.id.title_view).setRightIconClickListener {
            when (mType) {
                0 -> {
                    // The flag defaults to true, so before any write the prompt asks whether to
                    // turn card recording off.
                    if (SharedPreferencesUtil.getInstance(this).getBoolean("isShowCard6", true)) {
                        showDeleteStepDialog("是否关闭记卡?")
                    } else {
                        showDeleteStepDialog("是否开启记卡?")
                    }
                }
                1 -> {
                    if (SharedPreferencesUtil.getInstance(this).getBoolean("isShowCard7", true)) {
                        showDeleteStepDialog("是否关闭记卡?")
                    } else {
                        showDeleteStepDialog("是否开启记卡?")
                    }
                }
                2 -> {
                    if (SharedPreferencesUtil.getInstance(this).getBoolean("isShowCard3", true)) {
                        showDeleteStepDialog("是否关闭记卡?")
                    } else {
                        showDeleteStepDialog("是否开启记卡?")
                    }
                }
            }
        }
    }

    /**
     * 显示记卡设置对话框，确定后切换记卡开关
     *
     * @param txt 提示文字
     */
    private fun showDeleteStepDialog(txt: String) {
        // A new dialog is built on each click. The text passed in reflects the flag's value at the
        // moment of the click.
        val deleteStepDialog =
            ManCommonDialog(this)
        deleteStepDialog.setTitle("记卡设置")
        deleteStepDialog.setContent(txt)
        deleteStepDialog.setCancelText("取消")
        deleteStepDialog.setBlueColor()
        deleteStepDialog.setSureText("确定")
        deleteStepDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                // Reads the flag again and writes its opposite. The result is a toggle whatever
                // the prompt said: true with the default becomes false, and the next confirm sets
                // it back to true.
                when (mType) {
                    0 -> {
                        if (SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .getBoolean("isShowCard6", true)
                        ) {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard6", false)
                        } else {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard6", true)
                        }
                    }
                    1 -> {
                        if (SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .getBoolean("isShowCard7", true)
                        ) {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard7", false)
                        } else {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard7", true)
                        }
                    }
                    2 -> {
                        if (SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .getBoolean("isShowCard3", true)
                        ) {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard3", false)
                        } else {
                            SharedPreferencesUtil.getInstance(this@GreenSeedlingActivity)
                                .putBoolean("isShowCard3", true)
                        }
                    }
                }
                // Posted on every confirm, after the preference write, so any listener already
                // sees the new flag value.
                EventBus.getDefault().post(BusMessage(4399))

            }

            // Cancelling leaves the flag unchanged and posts nothing.
            override fun onNegative(msg: String?) {}
        })
        deleteStepDialog.show()
    }
}
