// Stand-in for TimeSelector's Utils (org.feezu.liuli.timeselector): date text parsing.
package org.feezu.liuli.timeselector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static class DateUtil {
        /** Parses the text with the pattern; null when it does not match. */
        public static Date parse(String date, String pattern) {
            try {
                return new SimpleDateFormat(pattern).parse(date);
            } catch (ParseException | NullPointerException e) {
                return null;
            }
        }

        public static String format(Date date, String pattern) {
            return new SimpleDateFormat(pattern).format(date);
        }
    }
}
