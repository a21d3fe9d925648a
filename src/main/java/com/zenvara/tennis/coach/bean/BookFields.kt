/*
 * Holds booking fields for a date, start and end time, two prices and two ids, all nullable and
 * defaulting to null so it can be filled later.
 */
package com.zenvara.tennis.coach.bean

data class BookFields(var skuDate: String? = null,
                      var startTime: String? = null,
                      var endTime: String? = null,
                      var price: Double? = null,
                      var lightPrice: Double? = null,
                      var courtId: String? = null,
                      var skuInfoId: String? = null)
