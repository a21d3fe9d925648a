/*
 * Copies confirmed dialog text into the activity's tv_cardCoachName label; cancelling does
 * nothing.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.minterface.IDialogClickCallback

class CardCoachNameCallback(private val activity: ManageCardAddActivity) : IDialogClickCallback {

    override fun onNegative(msg: String?) {

    }

    override fun onPositive(msg: String?) {
        // Empty text leaves the label unchanged; a null msg throws at !!.
        if (msg!!.length > 0) {
            activity.findViewById<TextView>(R.id.tv_cardCoachName).setText(msg)
        }
    }
}
