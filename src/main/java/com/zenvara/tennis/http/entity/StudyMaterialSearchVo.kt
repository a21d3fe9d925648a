/*
 * Holds one study-material search result: four read-only strings and a numeric tollType value.
 */
package com.zenvara.tennis.http.entity

data class StudyMaterialSearchVo(
        // 描述
        val discription: String,
        // 封面
        val iverticalImg: String,
        // 真题名称
        val name: String,
        // 真题id
        val studyMaterialId: String,
        // 价格
        val tollType: Double
)
