/*
 * Immutable value pairing a name with a studyCategoryId string; equality compares both fields.
 */
package com.zenvara.tennis.bean

data class StudyCategoryThirdVo(val name: String, val studyCategoryId: String) {
}
