/*
 * Holds one study footage pack as a flat immutable record of text, image references, prices and
 * counts; each numeric field is a Double, so comparing one with an Int literal needs a conversion
 * first.
 */
package com.zenvara.tennis.bean

data class StudyFootagePackSearchVo(
    val comeType: Double,
    val discription: String,
    val hasFullContent: Double,
    val img: String,
    val isBusiness: Double,
    val iverticalImg: String,
    val memberPrice: Double,
    val name: String,
    val num: Double,
    val price: Double,
    val score: Double,
    val shareImg: String,
    val studyFootagePackId: String,
    val tollType: Double
)
