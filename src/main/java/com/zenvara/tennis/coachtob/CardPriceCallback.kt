/*
 * Checks a confirmed dialog value as a price before showing it in the activity's tv_cardPrice
 * label; cancelling does nothing.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.syvolio.man.minterface.IDialogClickCallback

class CardPriceCallback(private val activity: ManageCardAddActivity) : IDialogClickCallback {

    override fun onNegative(msg: String?) {

    }

    override fun onPositive(msg: String?) {
        try {
            // A null msg or text that is not a number throws here and lands in the catch; "18.5"
            // is refused, "19" passes.
            val price = msg!!.toDouble()
            if (price < 19) {
                ToastUtils.showShort("充值卡价格不低于19元")
                return
            }
        } catch (e: Exception) {
            ToastUtils.showShort("请输入正确价格")
            return
        }

        // The label gets the text as typed, so "19.0" stays "19.0".
        activity.findViewById<TextView>(R.id.tv_cardPrice).setText(msg)

    }
}
