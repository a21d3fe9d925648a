/*
 * Routes the permission dialog's answer. A d of "1" opens the pay-type dialog, but only if the
 * presenter holds a teaching plan; it charges price when menuType is 3 and memberPrice otherwise.
 * Any other d opens MyTeachPlanEditActivity.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import com.zenvara.tennis.coach.listener.KotListener

class TeachingPlanDetailVideoPermissionListener(private val menuType: Int, private val activity: TeachingPlanDetailActivity) :
    KotListener {
    //执行返回参数的方法
    override fun onClickBack(d: String, e: String) {

        if (d == "1") {  //购买教学视频
            if (menuType == 3) {
                activity.presenter?.teachingPlanEntity?.let {
                    activity.showPayTypeDialog(it.price)
                }
            } else  //会员价
                activity.presenter?.teachingPlanEntity?.let {
                    activity.showPayTypeDialog(it.memberPrice)
                }
        } else {
            activity.startActivity(Intent(activity, MyTeachPlanEditActivity::class.java))
        }

    }
}
