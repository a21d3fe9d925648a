/*
 * Holds the values for saving a teaching plan; prices, scores and type flags are all Doubles.
 */
package com.syvolio.man.bean

/**
 * num and shareImg are typed Any, so they accept values of any type.
 */
data class TeachPlanSaveData(
    val comeType: Double,
    val img: String,
    val isBusiness: Double,
    val iverticalImg: String,
    val memberPrice: Double,
    val name: String,
    val num: Any,
    val price: Double,
    val score: Double,
    val shareImg: Any,
    val studyMenuId: String,
    val tollType: Double
)
