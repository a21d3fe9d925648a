/*
 * Holds a list of article categories together with a status and message.
 */
package com.zenvara.tennis.coach.bean

data class FindActiclesTabBean(
    var cmsCategories:MutableList<CmsCategory>,
    var msg:String,
    var status:String
)
