/*
 * Holds one selectable venue study item with its duration, price, type and product ids, plus a
 * mutable isChecked selection flag.
 */
package com.zenvara.tennis.coach.bean

/**
 * Because isChecked has a default but min comes after it without one, a positional call must pass
 * all ten arguments, so callers that omit isChecked have to name min.
 */
data class VenuesStudyTagVos(var hours: Int, var minutes: String, var name: String, var playType: Int,
                             var price: Double, val typeName: String, var productType: Int,
                             var productVenuesId: String,var isChecked:Boolean = false,val min:Int)
