/*
 * Describes a course by name, description and image, plus its list of study-process details.
 */
package com.syvolio.man.bean

data class CourseDetailData(
    val discription: String,
    val img: String,
    val name: String,
    val studyProcessDetailVos: List<CourseDetailStudyProcessDetailVo>,
    val studyProcessId: String
)
