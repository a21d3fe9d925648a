/*
 * Shows d in tv_endWeek and stores e plus one in the activity's endWeek field.
 */
package com.zenvara.tennis.coachtob

import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class EndWeekListener(private val activity: ManageCardAddActivity) : KotListener {

    override fun onClickBack(d: String, e: String) {
        activity.findViewById<TextView>(R.id.tv_endWeek).setText(d);
        // e must hold an integer or toInt throws; "0" is stored as 1.
        activity.endWeek = e.toInt()+1;

    }

}
