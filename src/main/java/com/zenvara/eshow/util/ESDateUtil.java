package com.zenvara.eshow.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ESDateUtil {

    /** Parses text with the pattern; null when it does not parse. */
    public static Date getDateByFormat(String strDate, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** Now, in the pattern. */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /** Now moved by offset units of the Calendar field (e.g. Calendar.DATE), in the pattern. */
    public static String getCurrentDateByOffset(String format, int calendarField, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(calendarField, offset);
        return getStringByFormat(c.getTime(), format);
    }
}
