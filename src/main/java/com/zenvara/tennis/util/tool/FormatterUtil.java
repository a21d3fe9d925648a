/*
 * Formats amounts, masked phone numbers and minute counts into display strings.
 */
package com.zenvara.tennis.util.tool;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 展示用格式化：金额、手机号掩码、分钟数
 */
public class FormatterUtil {

    /** 金额，最多两位小数，去掉末尾的 0：12.50 -> "12.5" */
    public static String price(double price) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator, for
        // example 0.125 becomes "0.12".
        return new DecimalFormat("0.##").format(price);
    }

    /** 带人民币符号的金额：12.5 -> "¥12.5" */
    public static String priceCurrency(double price) {
        return "¥" + price(price);
    }

    /** 带正负号的金额：12.5 -> "+12.5"，-3 -> "-3" */
    public static String priceSymbol(double price) {
        // Zero and negatives get no added sign; the minus comes from the format itself, so 0
        // becomes "0".
        return (price > 0 ? "+" : "") + price(price);
    }

    /** 手机号中间四位打码：13812345678 -> "138****5678" */
    public static String phonePwd(String phone) {
        // Null or shorter input is returned as is; longer input keeps the first 3 and last 4
        // characters, so a 12-character string has 5 hidden.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 分钟数转成时长文字：90 -> "1小时30分钟"，45 -> "45分钟"，120 -> "2小时" */
    public static String minutesToHM(int minutes) {
        // Integer division and remainder keep the sign, so -90 gives h = -1 and m = -30, which
        // becomes "-1小时-30分钟".
        int h = minutes / 60;
        int m = minutes % 60;
        if (h == 0) {
            return String.format(Locale.CHINA, "%d分钟", m);
        }
        if (m == 0) {
            return String.format(Locale.CHINA, "%d小时", h);
        }
        return String.format(Locale.CHINA, "%d小时%d分钟", h, m);
    }
}
