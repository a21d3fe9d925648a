/*
 * Course row whose name and discription are fixed, while type (default 1) and three ids (default
 * empty) can be changed later.
 */
package com.syvolio.man.bean

data class MyCourseListBean(
    val name:String,
    val discription:String,
    var type:Int=1,
    var studyMenuId:String="",
    var studyMenuProcessId:String="",
    var studyProcessId:String=""
)
