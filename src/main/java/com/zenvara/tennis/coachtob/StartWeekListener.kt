/*
 * Shows d in tv_startWeek and stores e plus one in the activity's startWeek field.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class StartWeekListener(private val activity: ManageCardAddActivity) : KotListener {

    override fun onClickBack(d: String, e: String) {
        activity.findViewById<TextView>(R.id.tv_startWeek).setText(d);
        // e must hold an integer or toInt throws; "0" is stored as 1, "6" as 7.
        activity.startWeek = e.toInt()+1;
    }

}
