/*
 * Runs plain JUnit checks, with no Android runtime, on PwdCheckUtil's password rule and on the
 * week, month and year bounds from DateUtils.
 */
package com.brivora.student.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The password rule of the account screens and the error-book filter's date ranges. */
public class RulesTest {

    @Test
    public void passwordNeedsSixCharactersOfTwoKinds() {
        // Both kinds of mix pass: letters with digits, and lower with upper case, each six
        // characters long.
        assertTrue(PwdCheckUtil.isTongGuo("abc123"));
        assertTrue(PwdCheckUtil.isTongGuo("ABCdef"));
        // "ab12" has two kinds but only four characters; the next two have the length but only one
        // kind.
        assertFalse(PwdCheckUtil.isTongGuo("ab12"));
        assertFalse(PwdCheckUtil.isTongGuo("abcdefgh"));
        assertFalse(PwdCheckUtil.isTongGuo("12345678"));
    }

    @Test
    public void weekRunsFromMondayToSundayAroundToday() {
        Date begin = DateUtils.getBeginDayOfWeek();
        Date end = DateUtils.getEndDayOfWeek();
        Calendar cal = Calendar.getInstance();
        cal.setTime(begin);
        // A week begins on Monday whatever the locale's first weekday, and runs from hour 0 to
        // hour 23 of Sunday, with the current moment inside it.
        assertEquals(Calendar.MONDAY, cal.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY));
        cal.setTime(end);
        assertEquals(Calendar.SUNDAY, cal.get(Calendar.DAY_OF_WEEK));
        assertEquals(23, cal.get(Calendar.HOUR_OF_DAY));
        Date now = new Date();
        assertTrue(!now.before(begin) && !now.after(end));
    }

    @Test
    public void monthAndYearSpanTheirFirstAndLastDays() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.getBeginDayOfMonth());
        assertEquals(1, cal.get(Calendar.DAY_OF_MONTH));
        cal.setTime(DateUtils.getEndDayOfMonth());
        // The maximum is taken from the end date's own month, e.g. 29 for February of a leap year.
        assertEquals(cal.getActualMaximum(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_MONTH));
        cal.setTime(DateUtils.getBeginDayOfYear());
        assertEquals(1, cal.get(Calendar.DAY_OF_YEAR));
        cal.setTime(DateUtils.getEndDayOfYear());
        assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
        assertEquals(31, cal.get(Calendar.DAY_OF_MONTH));
    }
}
