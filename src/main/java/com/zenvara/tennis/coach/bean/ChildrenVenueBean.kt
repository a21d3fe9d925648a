/*
 * Mutable data class pairing msg and status strings with a PonyProductVenuesBindingSearchVo list.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenVenueBean(
        var msg:String,
        var ponyProductVenuesBindingSearchVos:List<PonyProductVenuesBindingSearchVo>,
        var status:String
)
