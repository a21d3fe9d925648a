package com.zenvara.tennis.coach.bean

/**
 * All fields, including dateTime, stay raw strings; nothing here parses or validates them.
 */
data class DownWindSkuInfoVo(
    val venuesName: String,// '场馆名称',
    val venuesAddress: String,// '场馆地址',
    val courtSn: String,// '场地号',
    val courtTypeName: String,// '场地类型',
    val dateTime: String// '时间'
)
