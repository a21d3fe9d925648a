/*
 * Money input filter: it builds the text as it would be after the edit and keeps the old text when
 * a rule fails.
 */
package com.zenvara.tennis.coach.weight

import android.text.InputFilter
import android.text.Spanned

class MoneyInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val sub_s_1 = dest.subSequence(0, dstart)
        val sub_s_2 = dest.subSequence(dend, dest.length)

        val str_sum = "" + sub_s_1 + source + sub_s_2
        val s = dest.subSequence(dstart, dend)

        val index = str_sum.indexOf(".")

        if (index == 0) {
            return s
        }


        // Returning s, the replaced text, rejects the edit: "05" is refused, while "0" and "0."
        // pass.
        if (str_sum.startsWith("0") && !str_sum.startsWith("0.") && "0" != str_sum) {//在金额开头不能输入0
            return s
        }
        // Input of more than one character at once, such as a paste, is dropped.
        if (source.length > 1) {


            return ""
        }


        if (index >= 0) {
            // "12.34" passes as 2 + 4 = 6 > 5; "12.345" fails as 6 <= 6.
            if (index + 2 + POINT_LENGTH <= str_sum.length) {

                return s

            }
        }



        return source
    }

    companion object {
        const val POINT_LENGTH = 2
    }
}
