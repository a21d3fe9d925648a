/*
 * Immutable holder for one lesson's edit data, grouping price numbers, image strings, a list of
 * UserInfoBean entries and a list of StudyProcessSimpleVo steps.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.bean.UserInfoBean

/**
 * No property has a default, so callers must supply every value.
 */
data class TeachPlanEditLessonData(
    val allowStatus: Int,
    val cityTennisActivityVo: Any,
    val comeType: Double,
    val content: String,
    val discription: String,
    val img: String,
    val isBusiness: Double,
    val iverticalImg: String,
    val masterSearchVos: List<UserInfoBean>,
    val memberPrice: Double,
    val name: String,
    val num: String,
    val price: Double,
    val shareImg: String,
    val studyMenuId: String,
    val studyProcessSimpleVos: List<StudyProcessSimpleVo>,
    val tollType: Double,
    val uesrMenuType: Int
)
