package com.zenvara.tennis.coach.bean

/**
 * 教练特点
 */
data class Feature(var saveName: String? = null,
                   var saveContent: String? = null,
                   var planName: String? = null,
                   var planContent: String? = null,
                   var teachName: String? = null,
                   var teachContent: String? = null)
