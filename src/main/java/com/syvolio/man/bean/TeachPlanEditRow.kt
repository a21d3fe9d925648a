/*
 * Row model whose fixed fields sit beside three mutable ones that callers can change after
 * construction.
 */
package com.syvolio.man.bean

/**
 * Unless given, isOpen starts false and the step list starts empty.
 */
data class TeachPlanEditRow(
    val comeType: Int,
    val hasBought: Int,
    val isHot: Int,
    val iverticalImg: String,
    val discription: String,
    val memberPrice: Double,
    val name: String,
    val num: Int,
    val price: Double,
    val score: Int,
    val studyMenuId: String,
    var isOpen: Boolean = false,
    val tollType: Int,
    var studyProcessSimpleVos: List<StudyProcessSimpleVo> = arrayListOf(),
    var img: String = ""
)
