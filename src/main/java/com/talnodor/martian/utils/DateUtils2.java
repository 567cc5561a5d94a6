package com.talnodor.martian.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Today's date as numbers, and small calendar helpers.
 */
public class DateUtils2 {

    /**
     * {year, month (1-12), day of month} of today.
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0; +1 gives 1-12.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Days of the month (1-12) in the year; 0 for a year or month out of range.
     */
    public static int getDaysInMonth(int year, int month) {
        if (year <= 0 || month < 1 || month > 12) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        // Drops today's time fields so only the date set below counts.
        calendar.clear();
        // Back to Calendar's 0-based month. February gives 29 in a leap year, else 28.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Date getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // A negative count goes back; the time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whether {year, month, day} falls on Monday to Friday.
     */
    public static boolean isWorkday(String[] dateParts) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Parts are trimmed, and the day part may carry a time after a space: "6 10:30" reads as
        // 6. Non-numbers throw NumberFormatException, fewer than three parts throw
        // ArrayIndexOutOfBoundsException, and out-of-range values roll over.
        calendar.set(Integer.parseInt(dateParts[0].trim()), Integer.parseInt(dateParts[1].trim()) - 1,
                Integer.parseInt(dateParts[2].trim().split(" ")[0]));
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        return weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY;
    }
}
