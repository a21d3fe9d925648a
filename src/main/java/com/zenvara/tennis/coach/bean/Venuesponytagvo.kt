/*
 * Data record holding two counts, an id, a platform type name, a price and a title, serializable.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

data class Venuesponytagvo(var lastNum: Int,
                           var ponyProductVenuesBindingSize: Int,
                           var ponyProductVenuesId:String,
                           var ponyProductPlatformTypeName:String,
                           var price:Double,
                           var title:String) : Serializable
