/*
 * Holds a venue's id and name, advanced and basic integer counts, and a donation amount.
 */
package com.zenvara.tennis.coach.bean

data class Venuesponyinfovo(var advancedNum: Int,
                            var basicNum: Int,
                            var donationAmount: Double,
                            var venuesId: String,
                            var venuesName: String) {

}
