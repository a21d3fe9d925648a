/*
 * Titled node holding two TeachingPlanDetailEntity lists and a mutable list of child TagViewVo
 * entries.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.TeachingPlanDetailEntity

data class TagViewData(
    val id:String,
    val studyFootagePackSearchVos:List<TeachingPlanDetailEntity>,
    val studyMenuSearchVos:List<TeachingPlanDetailEntity>,
    val tagViewVos:MutableList<TagViewVo>,
    val title:String
)
