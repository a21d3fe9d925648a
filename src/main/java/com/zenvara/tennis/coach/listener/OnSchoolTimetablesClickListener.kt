/*
 * Callback that passes a clicked VenuesStudyTagVos item back to its receiver.
 */
package com.zenvara.tennis.coach.listener

import com.zenvara.tennis.coach.bean.VenuesStudyTagVos

interface OnSchoolTimetablesClickListener {
    /**
     * 教练课程被点击
     */
    fun onSchoolClick(item: VenuesStudyTagVos)
}
