/*
 * Holds one student's profile as seven mutable properties, compared by value across all of them.
 */
package com.zenvara.tennis.coach.bean

/**
 * No property is nullable or has a default, so every constructor call must supply all seven.
 */
data class Ponyuserinfovo(
        //年龄
        var age: Int,
        //身份证
        var idCard: String,
        //性别
        var male: Int,
        //家长姓名
        var parentsName: String,
        var ponyUserInfoId: String,
        //学生名称
        var ponyUserInfoName: String,
        //照片
        var ponyUserInfoPhoto: String
)
