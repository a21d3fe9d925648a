/*
 * Shows the d value a KotListener reports in the activity's tv_startTime label; e is ignored.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class StartTimeListener(private val activity: ManageCardAddActivity) : KotListener {

    override fun onClickBack(d: String, e: String) {
        activity.findViewById<TextView>(R.id.tv_startTime).setText(d)
    }

}
