/*
 * Builds and prepares storage locations for the app's cache, update and video files. getUpdatePath
 * builds on the base cache directory chosen by getExternalStorePath. createMediaFile names video
 * files under a separate tennis folder and checks the external storage state itself.
 */
package com.syvolio.man.utils

import android.content.Context
import android.os.Environment
import java.io.File

class FileHelper {

    companion object {

        /**
         * Returns the cache directory path. Only the external-storage branch creates the
         * directory, so the internal fallback path may not exist yet.
         */
        fun getExternalStorePath(context: Context): String {
            val filePath: String
            if (isExistExternalStore()) {
                filePath = Environment.getExternalStorageDirectory().absolutePath + "/tennis/caches";
                val file = File(filePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } else {
                filePath = context.applicationContext.filesDir.path + "/tennis/caches"
            }
            return filePath
        }

        /**
         * Every call empties the update directory by deleting and recreating it, so files left by
         * an earlier call are lost.
         */
        fun getUpdatePath(context: Context): File {
            val filePath: String = getExternalStorePath(context) + "/update"
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            } else {
                file.deleteRecursively()
                file.mkdirs()
            }
            MLogUtils.i("filePath====>" + filePath)
            return file
        }

        /**
         * Returns a path only and creates no file. Returns null when storage isn't mounted or the
         * folder can't be made.
         */
        fun createMediaFile(): String? {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                //store the video under the directory: <external storage>/tennis/
                val mediaStorageDir = File(
                        Environment.getExternalStorageDirectory().path + "/tennis/")
                //create the directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    if (!mediaStorageDir.mkdirs()) {
                        MLogUtils.e("TAG", "文件夹创建失败")
                        return null
                    }
                }
                //the file template:Vxxx.mp4,xxx:timestamp from its 8th digit on
                val timeStamp = System.currentTimeMillis().toString()
                        .substring(7)
                // The name keeps the millisecond timestamp from index 7 on, e.g. 1234567890123
                // gives V890123.mp4.
                val tempFileName = "V$timeStamp"
                return ("" + mediaStorageDir
                        + File.separator + tempFileName) + ".mp4"
            }
            return null
        }

        /**
         * Only MEDIA_MOUNTED counts as present; every other storage state sends callers to
         * internal storage.
         */
        private fun isExistExternalStore(): Boolean {
            return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) true else false

        }

        /**
         * Megabytes are bytes divided by 1024 twice with no rounding, so 1572864 bytes gives
         * 1.5MB; a missing file gives 0 MB.
         */
        fun getFileSize(path: String): String {
            val file = File(path)
            if (!file.exists()) {
                return "0 MB"
            }
            return "${(file.length().toFloat() / 1024f / 1024f)}MB"
        }
    }

}
