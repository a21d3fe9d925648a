/*
 * Data record pairing two study-tag lists with a price that cannot be reassigned.
 */
package com.zenvara.tennis.coach.bean

data class Venuesstudytagvo(var venuesStudyTagFastVos: List<VenuesStudyTagFastVo>,
                            var venuesStudyTagListVos: List<VenuesStudyTagVos>,
                            val price: Double
)
