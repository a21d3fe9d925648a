/*
 * Reacts to a choice in the video tip dialog of MaterialDetailActivity. Answer "1" opens the
 * pay-type dialog, priced at price when uesrMenuType is 3 and at memberPrice otherwise. Any other
 * answer opens MyTeachPlanEditActivity.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import com.zenvara.tennis.coach.listener.KotListener

class VideoTipDialogListener(
    private val uesrMenuType: Int,
    private val activity: MaterialDetailActivity
) : KotListener {

    override fun onClickBack(d: String, e: String) {
        if (d == "1") {
            if (uesrMenuType == 3) {
                // Nothing happens when the presenter or its detail data is null.
                activity.presenter?.materialDetailData?.apply {
                    activity.showPayTypeDialog(price)
                }
            } else {
                activity.presenter?.materialDetailData?.apply {
                    activity.showPayTypeDialog(memberPrice)
                }
            }
        } else {
            // 跳转到教案编辑页面
            activity.startActivity(
                Intent(
                    activity,
                    MyTeachPlanEditActivity::class.java
                )
            )
        }
    }
}
