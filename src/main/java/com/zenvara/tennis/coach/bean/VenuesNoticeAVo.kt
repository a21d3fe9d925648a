/*
 * Holds one notice's add time, id and title as mutable data-class properties.
 */
package com.zenvara.tennis.coach.bean

data class VenuesNoticeAVo (var addTime:String,
                            var id:String,
                            var title:String)
