/*
 * Groups a venue's balance, logo and name with two separate mutable lists of notice value objects.
 */
package com.zenvara.tennis.coach.bean

data class Venuesnoticetopvo(var balance: Double,
                             var logo: String,
                             var venuesName: String,
                             var venuesNoticeAVos: MutableList<VenuesNoticeAVo>,
                             var venuesNoticePVos: MutableList<VenuesNoticePVo>)
