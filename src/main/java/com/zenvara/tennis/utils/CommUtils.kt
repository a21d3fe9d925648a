/*
 * Launches the given activity class, then finishes the calling activity so it leaves the back
 * stack.
 */
package com.zenvara.tennis.utils

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

/**
 * 公共工具类
 */
 object CommUtils {
	
	fun restartActivity(activity: AppCompatActivity, cls:Class<*>) {
		var intent = Intent()
		intent.setClass(activity, cls)
		activity.startActivity(intent)
		activity.finish()
	}
}
