/*
 * Holds one user's account, profile and role data as an immutable record, with no behaviour beyond
 * the equality, copy and string methods a data class generates.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * Every property is non-null and has no default, so callers must pass all of them; paired flags
 * such as accountLocked and accountNonLocked are stored separately and nothing here keeps them
 * consistent, and Any-typed properties accept any non-null value.
 */
data class UserX(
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
    val roles: List<RoleX>,
    val thirdPartyId: Any,
    val type: Any,
    val updateTime: Any,
    val userRoleList: List<String>,
    val username: String,
    val version: Any
)
