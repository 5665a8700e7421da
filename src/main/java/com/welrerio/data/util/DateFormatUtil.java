/*
 * Formats epoch-millisecond timestamps as text through shared, pre-built date patterns, with each
 * public helper passing its pattern and the time to one generic formatter.
 */
package com.welrerio.data.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    /**
     * Each pattern is built once and shared by all callers, using the default locale and the
     * default time zone in effect when the class is loaded.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月");
    private static SimpleDateFormat chineseMinuteFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public static String formatDate(long time) {
        return format(dateFormat, time);
    }

    public static String formatDateTime(long time) {
        return format(dateTimeFormat, time);
    }

    public static String formatMinute(long time) {
        return format(minuteFormat, time);
    }

    public static String formatDotDate(long time) {
        return format(dotDateFormat, time);
    }

    /**
     * Wraps the millisecond value in a Date and formats it, so with a UTC default formatDate(0)
     * gives "1970-01-01".
     */
    public static String format(SimpleDateFormat simpleDateFormat, long time) {
        return simpleDateFormat.format(new Date(time));
    }

}
