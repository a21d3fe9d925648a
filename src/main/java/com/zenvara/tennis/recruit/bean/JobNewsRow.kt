/*
 * Data class where lastMsg, lastType, lastState and lastTime are var and can change in place,
 * which also changes its equals and hashCode results.
 */
package com.zenvara.tennis.recruit.bean

data class JobNewsRow(
    val id: String,
    var lastMsg: String,
    var lastType: Int,
    val lastOwner: Int,
    var lastState: Int,
    var lastTime: String,
    val providerJobSimpleVo: ProviderJobSimpleVo,
    val wantedJobSimpleVo: WantedJobSimpleVo
)
