/*
 * Checks and formats phone numbers and numeric values for display, converts counts to Chinese
 * numerals, and supplies letter labels for groups. Every helper is a stateless companion function,
 * so they can be called in any order.
 */
package com.syvolio.man.utils

import java.util.regex.Pattern

class VerifyUtils {
    companion object {
        /**
         * Accepts only exactly eleven digits starting with 1. An empty string returns false before
         * the pattern is compiled.
         */
        fun isMobile(phone: String): Boolean {
            if (phone.length == 0)
                return false
            val pattern = Pattern.compile("^1[0-9]{10}$")
            val matcher = pattern.matcher(phone)
            return matcher.matches()
        }

        fun replaceMobile(phone: String): String {
            // Applies the same masking as StringUtils.formatPhoneNum. Text with fewer than eleven
            // consecutive digits comes back unchanged.
            return phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }

        /**
         * Drops the fraction when the value is whole, so 3.0 gives 3 while 3.5 gives 3.5.
         */
        fun isIntNum(value: Double): String {
            return if (value % 1 == 0.0) {
                value.toInt().toString()
            }
            else {
                value.toString()
            }
        }

        fun isIntNum(value: Double, num: Double): String {
            // The result is value times num, e.g. 2.5 and 2.0 give 5.0, shown as 5. A fractional
            // product keeps Double's default text.
            val calcluateFee = (value * 1000 * num) / 1000
            return if (calcluateFee % 1 == 0.0) {
                calcluateFee.toInt().toString()
            }
            else {
                calcluateFee.toString()
            }
        }

        fun num2String(num: Int): String {
            // Values 0 to 30 map to Chinese numerals from the table. Anything else, such as 31 or
            // -1, returns its decimal digits.
            when (num) {
                0, 1 -> return "一"

                2 -> {
                    return "二"
                }

                3 -> {
                    return "三"
                }

                4 -> {
                    return "四"
                }

                5 -> {
                    return "五"
                }

                6 -> {
                    return "六"
                }

                7 -> {
                    return "七"
                }

                8 -> {
                    return "八"
                }

                9 -> {
                    return "九"
                }

                10 -> {
                    return "十"
                }
                11->{
                    return "十一"
                }
                12->{
                    return "十二"
                }
                13->{
                    return "十三"
                }
                14->{
                    return "十四"
                }
                15->{
                    return "十五"
                }
                16->{
                    return "十六"
                }
                17->{
                    return "十七"
                }
                18->{
                    return "十八"
                }
                19->{
                    return "十九"
                }
                20->{
                    return "二十"
                }
                21->{
                    return "二十一"
                }
                22->{
                    return "二十二"
                }
                23->{
                    return "二十三"
                }
                24->{
                    return "二十四"
                }
                25->{
                    return "二十五"
                }
                26->{
                    return "二十六"
                }
                27->{
                    return "二十七"
                }
                28->{
                    return "二十八"
                }
                29->{
                    return "二十九"
                }
                30->{
                    return "三十"
                }





                else -> return "$num"
            }
        }

        /**
         * Returns a new list of the 26 letters A to Z on each call, so callers may change it
         * freely.
         */
        fun getGroupName(): ArrayList<String> {
            return arrayListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                    "T", "U", "V", "W", "X", "Y", "Z")
        }
    }
}
