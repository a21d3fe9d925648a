package com.zenvara.tennis.coach.activity

/**
 * These are top-level keys, usable anywhere in the package without a class prefix.
 */
const val VIDEO = "video"

const val PHOTO = "photo"
