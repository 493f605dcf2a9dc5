package com.brivora.student.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Start and end days of the current week (Monday to Sunday), month and year, for the error-book
 * time filter. Starts are at 00:00:00.000 and ends at 23:59:59.999 of their day.
 */
public class DateUtils {

    public static Date getBeginDayOfWeek() {
        Calendar cal = startOfToday();
        // Days back to Monday: Sunday is 6 days after it, other days are DAY_OF_WEEK - 2.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        cal.add(Calendar.DAY_OF_MONTH, -back);
        return cal.getTime();
    }

    public static Date getEndDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getBeginDayOfWeek());
        cal.add(Calendar.DAY_OF_MONTH, 6);
        return endOfDay(cal);
    }

    public static Date getBeginDayOfMonth() {
        Calendar cal = startOfToday();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static Date getEndDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(cal);
    }

    public static Date getBeginDayOfYear() {
        Calendar cal = startOfToday();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return cal.getTime();
    }

    public static Date getEndDayOfYear() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        return endOfDay(cal);
    }

    private static Calendar startOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static Date endOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }
}
