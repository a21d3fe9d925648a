/*
 * Holds one venue's header details: ids, names, contact number, image, endTime and openPony.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

/**
 * Serializable so an instance can pass through Java serialization, which every field supports
 * because each is a String or Int.
 */
data class Venuescentertopvo(var endTime: String, var openPony: String, var img: String, var isVenuesMemberService: Int,
                             var mobile: String, var nickname: String, var username: String, var venuesId: String, var venuesName: String) : Serializable
