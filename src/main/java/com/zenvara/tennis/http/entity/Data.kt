package com.zenvara.tennis.http.entity

/**
 * Des:球童
 */
data class Data (

	val childrenClass2SearchVos : List<DragonData>,
	val studyMaterialSearchVos : List<StudyMaterialSearchVo>,
	val childrenClass3SearchVos : List<ChildrenClass3SearchVo>,
	val childrenClass8SearchVos : List<ChildrenClass8SearchVo>,
	val childrenClass10SearchVos : List<ChildrenClass8SearchVo>,
	val childrenClass4SearchVos : List<ChildrenClass3SearchVo>,
	val childrenClassVenues5ViewVos : List<ChildrenClass5SearchVo>,

	val childrenClass6 : ChildrenClass3SearchVo,
	val childrenClass7 : ChildrenClass3SearchVo,
	val childrenClass3 : ChildrenClass3SearchVo
)
