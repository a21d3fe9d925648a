/*
 * One study-process detail; name and description are mutable and default to empty strings, and the
 * materials default to an empty list.
 */
package com.syvolio.man.bean

data class CourseDetailStudyProcessDetailVo(
    var discription: String = "",
    var name: String = "",
    val num: String,
    val studyMaterialSimpTwoVos: ArrayList<StudyMaterialSimpTwoVo> = ArrayList(),
    val studyProcessDetailId: String
)
