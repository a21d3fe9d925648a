/*
 * Carries a status, a message and a list of Ponyproductvenuescurriculumlistvos entries.
 */
package com.zenvara.tennis.coach.bean

data class TrainningCampEnrolmentBean(
    var msg: String,
    var ponyproductvenuescurriculumlistvos: List<Ponyproductvenuescurriculumlistvos>,
    var status: String
)
