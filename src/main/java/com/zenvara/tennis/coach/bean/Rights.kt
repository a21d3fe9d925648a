package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 * Describe:比赛、活动、课程、权益
 */

data class Rights(
    val cityTennisStudySearchVos: ArrayList<VideoInfo>,
    val cityTennisActivitySearchVos: ArrayList<Activities>,
    val cityTennisProductSearchVos: ArrayList<ExclusiveList>,
    val matchSearchVos1: ArrayList<MatchBean.MatchSearchVosBean>,
    val matchSearchVos2: ArrayList<MatchBean.MatchSearchVosBean>
)
