/*
 * Pairs a name with AndroidData entries; data-class equality compares both fields.
 */
package com.zenvara.tennis.bean

data class Android(
        val `data`: List<AndroidData>,
        val name: String
)
