/*
 * Receives an image choice from ImgPickDialog, storing img in the activity's mCardbg field and
 * showing name in its tv_cardBg label.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.dialog.ImgPickDialog

class CardBgCallback(private val activity: ManageCardAddActivity) : ImgPickDialog.ClickListenerInterface {
    override fun doCommit(img: String, name: String) {
        activity.mCardbg=img;
        activity.findViewById<TextView>(R.id.tv_cardBg).setText(name);
    }
}
