package com.mobile.calendar.bean;

/**
 * One day cell of the calendar: its date and whether it belongs to the shown month.
 */
public class DateBean {
    /** The day falls in the month before the shown one. */
    public static final int TYPE_LAST_MONTH = 0;
    /** The day falls in the shown month. */
    public static final int TYPE_THIS_MONTH = 1;
    /** The day falls in the month after the shown one. */
    public static final int TYPE_NEXT_MONTH = 2;

    /** year, month (1-12), day */
    private final int[] solar;
    /**
     * One of the TYPE_ constants; the constructor does not check it.
     */
    private final int type;

    /**
     * Keeps the given array itself, so later changes to it show through getSolar.
     */
    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }
}
