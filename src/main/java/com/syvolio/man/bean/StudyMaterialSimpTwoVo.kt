/*
 * Holds one study material entry, with every field, including both ids and the image, kept as a
 * string.
 */
package com.syvolio.man.bean

data class StudyMaterialSimpTwoVo(
    val discription: String,
    val iverticalImg: String,
    val name: String,
    val studyMaterialId: String,
    val studyProcessDetailMaterialId: String
)
