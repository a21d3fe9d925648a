/*
 * Small string helpers for null-like text, resource lookup, phone masking and two-digit padding.
 */
package com.syvolio.man.utils

import android.content.Context
import android.text.TextUtils
import com.syvolio.man.MApplication

class StringUtils {
    companion object {
        /**
         * Treats null, empty and the literal text null alike and maps them to an empty string.
         */
        fun formatNull(str: String?): String {
            if (TextUtils.isEmpty(str) || str.equals("null")) {
                return ""
            }
            return str!!
        }

        fun isNull(str: String?): Boolean {
            return TextUtils.isEmpty(str) || str.equals("null")
        }

        fun getResource(resId: Int): String {
            return getResource(MApplication.getInstance(), resId)
        }

        fun getResource(context: Context, resId: Int): String {
            return context.resources.getString(resId)

        }

        fun formatPhoneNum(mobile: String): String {
            // Hides the middle four digits of each eleven-digit run, e.g. 13812345678 becomes
            // 138****5678.
            return mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }

        /**
         * Pads values under ten with a leading zero: 5 gives 05, while 12 stays 12.
         */
        fun addZeo(num: Int): String {
            return if (num >= 10) {
                "$num"
            }
            else {
                "0$num"
            }
        }
    }
}
