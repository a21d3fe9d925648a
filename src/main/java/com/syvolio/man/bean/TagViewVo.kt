/*
 * Child tag node; its nested tagViewVos and footage list stay untyped as Any.
 */
package com.syvolio.man.bean

data class TagViewVo(
    val id: String,
    val studyFootagePackSearchVos:List<Any>,
    val studyMenuSearchVos: List<StudyMenuSearchVo>,
    val tagViewVos: Any,
    val title: String
)
