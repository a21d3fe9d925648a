/*
 * Callback for passing an updated CoachInfoBean to whoever implements it.
 */
package com.zenvara.tennis.listener

import com.zenvara.tennis.coach.bean.CoachInfoBean

interface CoachInfoUpdateListener {
    fun updateCoach(data: CoachInfoBean)
}
