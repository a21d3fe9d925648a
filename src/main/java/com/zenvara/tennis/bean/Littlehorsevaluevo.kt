package com.zenvara.tennis.bean

/**小马值*/
data class Littlehorsevaluevo(
        val age: String,
        val bonus: String,
        val childrenInfoId: String,
        val childrenInfoName: String,
        val childrenInfoPhoto: String,
        val cityId: String,
        val cityName: String,
        val doubleLose: String,
        val doubleWin: String,
        val flowerNum: String,
        val grade: Int,
        val male: Int,
        val parentsName: String,
        val perfectType: Int,
        val provinceId: String,
        val provinceName: String,
        val ranking: String,
        val scores: String,
        val singleLose: String,
        val singleWin: String,
        val state: String,
        val tagSearchVos: List<TagSearchVo>,
        val train: String,
        val vsNum: Any,
        val winCount: Int
)
