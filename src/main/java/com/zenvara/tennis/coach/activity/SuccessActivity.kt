/*
 * Base for success screens. Each subclass must supply the title, main info and first-button text.
 * It may override the tips, sub info, second-button text and logo, which otherwise default to
 * null, null, null and a built-in drawable. initData pushes every value into fixed view ids.
 * onClick attaches a handler to the first button only.
 */
package com.zenvara.tennis.coach.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy

/**
 * 成功页面
 */
abstract class SuccessActivity : BaseNewActivtiy() {

    /**
     * 更细title：忘记密码、注册、站内信
     */
    protected abstract fun setTitle(): String

    /**
     * main info set：密码已发送至您的手机
     */
    protected abstract fun setMainInfo(): String

    /**
     * first text set：登录
     */
    protected abstract fun setFirstText(): String

    /**
     * tips text set：申请注册场馆，教练和管理员将收到您的申请！
     */
    open fun setTipsText(): String? {
        // Returning null shows no text, because TextView.setText(null) displays an empty string.
        // The same holds for setSubInfo and setSecondText.
        return null
    }

    /**
     * sub info set：如有问题请拨打电话
     */
    open fun setSubInfo(): String? {
        return null
    }

    /**
     * second text set：五分钟后无法收到？点击重发
     */
    open fun setSecondText(): String? {
        return null
    }

    /**
     * success logo set
     */
    @DrawableRes
    open fun setLogo(): Int {
        return R.drawable.ic_market_zhifu_ok
    }

    /**
     * The subclass layout must contain all seven ids. Otherwise findViewById returns null and the
     * chained call throws.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tvTitle).setText(setTitle())
        findViewById<TextView>(R.id.tvMainInfo).setText(setMainInfo())
        findViewById<Button>(R.id.btnFirst).setText(setFirstText())
        findViewById<TextView>(R.id.tvSubInfo).setText(setSubInfo())
        findViewById<Button>(R.id.btnSecond).setText(setSecondText())
        findViewById<TextView>(R.id.tvTips).setText(setTipsText())
        findViewById<ImageView>(R.id.ivSuccessLogo).setImageResource(setLogo())
    }

    override fun setData() {}

    override fun getData() {}

    companion object {
        fun actionStart() {
        }
    }

    /**
     * Only btnFirst gets the listener, and btnSecond is given no handler here.
     */
    protected fun onClick(listener:(View)->Unit) {
        findViewById<Button>(R.id.btnFirst).setOnClickListener { listener(it) }
    }

}
