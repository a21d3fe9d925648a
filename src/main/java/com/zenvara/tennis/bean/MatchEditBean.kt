package com.zenvara.tennis.bean

/**
 * The match being created or edited, filled step by step by the creation pages (and restored from
 * JSON when editing); every value is kept as the text the save request sends.
 */
data class MatchEditBean(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var ballSearchVo: BallSearchVoEdit? = null,
    var isChild: String? = null,
    var teamNum: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var max: String? = null,
    var min: String? = null,
    var citySimpleVo: CitySimpleVoEdit? = null,
    var venuesSimpleVo: VenuesSimpleVo? = null,
    var organizer: String? = null,
    var address: String? = null,
    var price: String? = null,
    var iverticalImg: String? = null
) {
    /** The chosen ball type, by id. */
    data class BallSearchVoEdit(val id: String)

    /** The chosen city, by id. */
    data class CitySimpleVoEdit(val id: String)
}
