package com.zenvara.tennis.bean

/**
 * The match being created or edited, filled step by step by the creation pages (and restored from
 * JSON when editing); every value is kept as the text the save request sends.
 */
data class MatchEditBean(
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var ballSearchVo: BallSearchVoEdit? = null,
    var isChild: String = "",
    var teamNum: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var max: String = "",
    var min: String = "",
    var citySimpleVo: CitySimpleVoEdit? = null,
    var venuesSimpleVo: VenuesSimpleVo? = null,
    var organizer: String = "",
    var address: String = "",
    var price: String = "",
    var iverticalImg: String = ""
) {
    /** The chosen ball type (its name is there when the match is restored for editing). */
    data class BallSearchVoEdit(val id: String, val name: String = "")

    /** The chosen city (its short name is there when the match is restored for editing). */
    data class CitySimpleVoEdit(val id: String, val shortName: String = "")
}
