package com.syvolio.man.utils

import java.math.BigDecimal
import java.math.RoundingMode

object FormatDataUtils {

    /** The amount with two decimals, e.g. 12.5 gives "12.50". */
    @JvmStatic
    fun formatTwoPoint(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun formatTwoPoint(value: String): String =
        BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Exact product of two decimal numbers, without trailing zeros: "100" x "12.50" gives "1250". */
    @JvmStatic
    fun multiply(a: String, b: String): String =
        BigDecimal(a.trim()).multiply(BigDecimal(b.trim())).stripTrailingZeros().toPlainString()

    /** The number without a needless fraction: "3.0" gives "3", "12.50" gives "12.5". */
    @JvmStatic
    fun removePoint(value: String?): String {
        if (value.isNullOrBlank()) {
            return ""
        }
        return try {
            BigDecimal(value.trim()).stripTrailingZeros().toPlainString()
        } catch (e: NumberFormatException) {
            value
        }
    }
}
