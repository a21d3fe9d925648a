/*
 * Immutable value holding a role's authority, description, id and name strings.
 */
package com.zenvara.tennis.coachtob.bean

data class RoleX(
    val authority: String,
    val description: String,
    val id: String,
    val name: String
)
