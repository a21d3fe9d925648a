/*
 * Polls the payment status for MaterialDetailActivity: each run raises the activity's count and
 * queries again, until five attempts end the wait with a failure toast.
 */
package com.syvolio.man.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger

class PayStateRunnable(private val activity: MaterialDetailActivity) :
    Runnable {
    override fun run() {
        activity.count += 1
        Logger.d(activity.count.toString())
        if (activity.count >= 5) {
            // 查询 5 次后仍未支付成功
            activity.isPay = false
            activity.hideLoading()
            ToastUtils.showShort("支付失败，请稍后查询")
        } else {
            activity.getPayState()
        }
    }
}
