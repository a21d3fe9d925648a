/*
 * Immutable value holder for one study-material detail, with flags, text fields and nested lists
 * of third-level categories and footage packs.
 */
package com.zenvara.tennis.bean

/**
 * Most flag-like fields are typed Double, while allowStatus is Int and studyMenuSearchVos is
 * untyped List<Any>.
 */
data class VideoDetailData(
    val allowStatus: Int,
    val collectStatus: Double,
    val containsVideo: Double,
    val discription: String,
    val iverticalImg: String,
    val name: String,
    val studyCategoryThirdVos: List<StudyCategoryThirdVo>,
    val studyFootagePackSearchVos: List<StudyFootagePackSearchVo>,
    val studyFootagePackTypeButtonShow: Double,
    val studyMaterialId: String,
    val studyMenuSearchVos: List<Any>,
    val studyMenuTypeButtonShow: Double,
    val tollType: Double,
    val url: String
)
