/*
 * Number helpers: lenient string-to-number conversion that falls back to a default instead of
 * throwing, floor-based random values, range tests, trailing-zero trimming for display, and
 * decimal-exact add and subtract.
 */
package com.zenvara.tennis.util.tool;

import java.math.BigDecimal;
import java.util.Random;

public class NumberUtil {

    public static Integer covertToInt(String text, int defaultNum) {
        try {
            // Text that cannot be parsed, e.g. null, "" or "12a", ends in the catch and yields
            // defaultNum.
            return new Integer(text);
        } catch (NumberFormatException nfe) {
            return defaultNum;
        }

    }

    public static Double covertToDouble(String text, double defualtValue) {
        try {
            return new Double(text);
        } catch (NumberFormatException nfe) {
            return defualtValue;
        }

    }

    public static Long covertToLong(String text) {
        try {
            return new Long(text);
        } catch (NumberFormatException nfe) {
            return 0l;
        }

    }

    public static Integer covertToInt(String text) {
        try {
            return new Integer(text);
        } catch (NumberFormatException nfe) {
            return 0;
        }

    }

    public static Integer covertToInt(Object text) {
        // A null object becomes the string "null", which fails to parse and gives 0.
        return covertToInt("" + text);

    }

    /**
     * 返回[0, range)范围内向下取整的随机数
     */
    public static Double getDoubleRandom(double range) {
        double d = (new Random()).nextDouble() * range;
        d = Math.floor(d);
        return Double.valueOf(d);
    }

    public static int getIntRandom(int range) {
        // With range 10 the product lies in [0, 10), and flooring gives an int from 0 to 9.
        double d = (new Random()).nextDouble() * range;
        d = Math.floor(d);
        return Double.valueOf(d).intValue();
    }

    /**
     * start<=x<=end
     */
    public static boolean isBetween(double start, double x, double end) {
        return (x >= start && x <= end);
    }

    /**
     * |x|<=start && |x|<=end
     */
    public static boolean isBetweenEq(double start, double x, double end) {
        return (start >= Math.abs(x) && Math.abs(x) <= end);
    }


    public static String subZeroAndDot(String s) {
        // Only strings with a dot after index 0 are trimmed, so "100" stays "100"; "2.500" becomes
        // "2.5" and "3.00" becomes "3".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            //去掉多余的0
            s = s.replaceAll("[.]$", "");
            //如最后一位是.则去掉
        }
        return s;
    }

    public static String subZeroAndDot(double d) {
        String s = d+"";
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            //去掉多余的0
            s = s.replaceAll("[.]$", "");
            //如最后一位是.则去掉
        }
        return s;
    }

    /**
     * double 相减
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(String v1, String v2) {
        // Decimal subtraction of the exact texts: "0.3" minus "0.1" gives 0.2, where double
        // arithmetic gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }


    /**
     * double 相加
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 yields 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

}
