/*
 * Copies a confirmed dialog value into the activity's tv_cardDingPeng label, refusing zero with a
 * toast; cancelling does nothing.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.syvolio.man.minterface.IDialogClickCallback

class CardDingPengCallback(private val activity: ManageCardAddActivity) : IDialogClickCallback {

    override fun onNegative(msg: String?) {

    }

    override fun onPositive(msg: String?) {
        // Only the exact text "0" is refused, so "0.0", "00" or null reach the last branch and are
        // shown as given.
        if(msg.equals("0")){
            ToastUtils.showShort("系数不可为0")
        } else if (msg.equals("1")) {
            activity.findViewById<TextView>(R.id.tv_cardDingPeng).setText("1")
        } else {
            activity.findViewById<TextView>(R.id.tv_cardDingPeng).setText(msg)
        }
    }
}
