package com.zenvara.tennis.coachtob.bean

/**
 * Holds one user record as read-only, non-null properties with no defaults, so every constructor
 * call must pass all of them. As a data class, its equality, hashCode, copy and toString cover
 * every property, including both lists. Properties typed Any take any non-null value, so readers
 * must check the type before use. Paired flags such as accountExpired and accountNonExpired are
 * independent, and nothing keeps them opposite.
 */
data class User(
    val accountExpired: Boolean,
    val accountLocked: Boolean,
    val accountNonExpired: Boolean,
    val accountNonLocked: Boolean,
    val addTime: String,
    val address: String,
    val ballType: Double,
    val birthday: String,
    val clientId: String,
    val coachUserId: Any,
    val comeFrom: String,
    val credentialsExpired: Boolean,
    val credentialsNonExpired: Boolean,
    val deviceType: String,
    val email: String,
    val enabled: Boolean,
    val englishName: Any,
    val flowerNum: Any,
    val fullName: String,
    val growth: Any,
    val hotTime: Any,
    val id: String,
    val intro: String,
    val iverticalImg: Any,
    val lastLoginTime: String,
    val level: Double,
    val loginMan: Boolean,
    val loginManTime: String,
    val male: Double,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val playname: Any,
    val realname: String,
    val releaseTime: Any,
    val roles: List<Role>,
    val thirdPartyId: Any,
    val type: Any,
    val updateTime: Any,
    val userRoleList: List<String>,
    val username: String,
    val version: Any
)
