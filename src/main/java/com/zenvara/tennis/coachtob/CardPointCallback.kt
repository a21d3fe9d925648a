/*
 * Copies confirmed dialog text into the activity's tv_cardPoint label with no check, so empty or
 * non-numeric text is shown as given; cancelling does nothing.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.minterface.IDialogClickCallback

class CardPointCallback(private val activity: ManageCardAddActivity) : IDialogClickCallback {

    override fun onNegative(msg: String?) {

    }

    override fun onPositive(msg: String?) {
        activity.findViewById<TextView>(R.id.tv_cardPoint).setText(msg)

    }
}
