/*
 * Each run raises the activity's retry counter and asks for the payment state again while the
 * counter stays below 5; at 5 or more it clears isPay, hides loading and shows a failure toast.
 */
package com.syvolio.man.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger

//支付检查
class TeachingPlanDetailPayStateCheck(private val activity: TeachingPlanDetailActivity) : Runnable {
    override fun run() {
        activity.count++
        Logger.d(activity.count.toString())
        if (activity.count < 5) activity.getPayState()
        else {
            activity.isPay = false
            activity.hideLoading()
            ToastUtils.showShort("支付失败，请稍后查询")
        }

    }
}
