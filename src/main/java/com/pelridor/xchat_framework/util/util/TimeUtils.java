/*
 * Computes an age in whole years from a birth timestamp, measured against the current date in the
 * default time zone.
 */
package com.pelridor.xchat_framework.util.util;

import java.util.Calendar;

public final class TimeUtils {
    public static int getAge(long birthMillis) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // The year difference drops by one while this year's birthday is still ahead: a birth on
        // day 15, checked on day 10 of the same month 24 years later, yields 23.
        if (month < 0 || month == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birth time in the future gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }
}
