/*
 * Opens the system's details page for this app, where its permissions can be changed.
 */
package com.zenvara.tennis.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 打开本应用的系统设置页（权限管理）
 */
object PermissionPageManagement {

    @JvmStatic
    fun goToSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI naming this app picks which app's details page opens.
        intent.data = Uri.fromParts("package", context.packageName, null)
        // NEW_TASK lets a non-activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
