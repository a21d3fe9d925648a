package com.zenvara.tennis.coach.bean

/**
 * Posted on the EventBus when the user picks another city on the home page.
 */
data class EventCity(val cityId: String, val cityName: String)
