/*
 * Data class wrapping a single list of PonyProductVenuesCurriculumVo items.
 */
package com.zenvara.tennis.coach.bean

data class Ponyproductvenuescurriculumlistvos(
    var ponyProductVenuesCurriculumVos: List<PonyProductVenuesCurriculumVo>
)
