/*
 * Serializable record of a venue binding: name, id, address and a Double amount.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

data class PonyProductVenuesBindingSearchVo(var address:String,var amount:Double,
                                            var venuesName:String,var venuesId:String):Serializable
