/*
 * Builds a month grid of day cells inside a vertical LinearLayout and rebuilds it from scratch on
 * every change. The setters only store the mark map and parsed [year, month, day] arrays for the
 * month range, the date range and the shown month, so build() must be called after them to fill
 * defaults and draw. page(), showToday() and a day click update shownMonth or chosen and then call
 * draw(), which rebuilds the weekday header and one row per week from monthDays(). Paging fires
 * the pager listener with [year, month]; a day click fires the single-choose listener before the
 * redraw.
 */
package com.mobile.calendar.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.calendar.bean.DateBean;
import com.talnodor.martian.utils.DateUtils2;
import com.talnolio.mobile.android.utils.PercentTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import calendar.listener.DateClickListener;
import calendar.listener.IntArrayListener;

/**
 * A month calendar: one page per month of the month range, a row per week. Each day shows its
 * number and, under it, the mark the mark map holds for "year.month.day". Days outside the date
 * range can't be chosen.
 */
public class CalendarView extends LinearLayout {
    /**
     * Headers run from Sunday, matching the Sunday-first weeks that monthDays() produces.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Looked up with key(), which writes unpadded numbers, so a key whose month or day has a
     * leading zero never matches.
     */
    private HashMap<String, String> markMap = new HashMap<>();
    /**
     * Month bounds always have day 1, and only year and month are compared, through
     * compareMonth().
     */
    private int[] monthStart;
    private int[] monthEnd;
    /**
     * A null date bound leaves that side open; see inDateRange().
     */
    private int[] dateStart;
    private int[] dateEnd;
    /**
     * Holds [year, month, 1]. draw() reads it without a null check, so build() or setInitMonth()
     * must set it before any draw.
     */
    private int[] shownMonth;
    /**
     * Compared with compare(), so only a day with equal year, month and day is highlighted.
     */
    private int[] chosen;
    private IntArrayListener pagerChangeListener;
    private DateClickListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Null is replaced by an empty map so dayCell() can always look marks up.
     */
    public CalendarView setMarkMap(HashMap<String, String> markMap) {
        this.markMap = markMap == null ? new HashMap<>() : markMap;
        return this;
    }

    /** First and last month that can be shown, "year.month". */
    public CalendarView setMonthRange(String start, String end) {
        // Any day part given is dropped. Text without a dot, or with non-numeric parts, throws.
        monthStart = parseMonth(start);
        monthEnd = parseMonth(end);
        return this;
    }

    /** First and last day that can be chosen, "year.month.day". */
    public CalendarView setDateRange(String start, String end) {
        // A missing day part parses as 1.
        dateStart = parse(start);
        dateEnd = parse(end);
        return this;
    }

    public CalendarView setInitMonth(String month) {
        shownMonth = parseMonth(month);
        return this;
    }

    public void setOnPagerChangeListener(IntArrayListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(DateClickListener listener) {
        this.singleChooseListener = listener;
    }

    /** Draws the initial month. */
    public void build() {
        int[] today = DateUtils2.getCurrentDate();
        // With no initial month, today's month is shown, and an unset month range collapses to
        // that single month, so paging then does nothing.
        if (shownMonth == null) {
            shownMonth = new int[]{today[0], today[1], 1};
        }
        if (monthStart == null) {
            monthStart = shownMonth;
        }
        if (monthEnd == null) {
            monthEnd = shownMonth;
        }
        draw();
    }

    /** Shows today's month, when it is in the month range, with today chosen. */
    public void showToday() {
        int[] today = DateUtils2.getCurrentDate();
        int[] month = {today[0], today[1], 1};
        // monthStart is null until setMonthRange() or build() runs, and inMonthRange() needs it.
        if (monthStart == null || !inMonthRange(month)) {
            return;
        }
        // Today is chosen as well as shown, so draw() highlights it when it lies inside the date
        // range.
        chosen = today;
        shownMonth = month;
        draw();
    }

    public void lastMonth() {
        page(-1);
    }

    public void nextMonth() {
        page(1);
    }

    private void page(int step) {
        if (shownMonth == null) {
            return;
        }
        // Months are flattened to year*12 + month-1, so steps cross year ends: [y, 12] + 1 gives
        // index y*12+12, which maps back to [y+1, 1], and [y, 1] - 1 gives [y-1, 12].
        int index = shownMonth[0] * 12 + shownMonth[1] - 1 + step;
        int[] month = {index / 12, index % 12 + 1, 1};
        // A step outside the range is ignored and notifies no listener.
        if (!inMonthRange(month)) {
            return;
        }
        shownMonth = month;
        draw();
        if (pagerChangeListener != null) {
            pagerChangeListener.onIndexesChanged(new int[]{month[0], month[1]});
        }
    }

    private boolean inMonthRange(int[] month) {
        // Both ends are inclusive.
        return compareMonth(month, monthStart) >= 0 && compareMonth(month, monthEnd) <= 0;
    }

    private boolean inDateRange(int[] date) {
        // Compares whole days, inclusive on both ends. With no date range set, every day is
        // enabled.
        return (dateStart == null || compare(date, dateStart) >= 0) && (dateEnd == null || compare(date, dateEnd) <= 0);
    }

    private void draw() {
        // Every redraw discards all child views, so per-day state lives only in the fields.
        removeAllViews();
        LinearLayout head = newRow();
        for (String day : WEEK) {
            PercentTextView cell = newCell();
            cell.setText(day);
            cell.setTextColor(Color.GRAY);
            head.addView(cell, cellParams());
        }
        addView(head);
        // monthDays() returns a multiple of seven cells, so every row gets exactly seven cells.
        List<DateBean> days = monthDays(shownMonth[0], shownMonth[1]);
        LinearLayout row = null;
        for (int i = 0; i < days.size(); i++) {
            // A new row starts at every seventh cell; i = 0 creates the first row before any cell
            // is added.
            if (i % 7 == 0) {
                row = newRow();
                addView(row);
            }
            row.addView(dayCell(days.get(i)), cellParams());
        }
    }

    private View dayCell(final DateBean bean) {
        PercentTextView cell = newCell();
        // Lead-in and trail days from the neighbouring months get their marks too.
        String mark = markMap.get(key(bean.getSolar()));
        cell.setText(bean.getSolar()[2] + (mark == null ? "" : "\n" + mark));
        boolean enabled = inDateRange(bean.getSolar());
        // Neighbour-month days and days outside the date range are grey; only an enabled day of
        // the shown month can be highlighted.
        if (bean.getType() != DateBean.TYPE_THIS_MONTH || !enabled) {
            cell.setTextColor(Color.LTGRAY);
        } else if (chosen != null && compare(chosen, bean.getSolar()) == 0) {
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(0xFF007DD5);
        } else {
            cell.setTextColor(Color.DKGRAY);
        }
        // A disabled cell does not run the click listener below, but neighbour-month days inside
        // the date range stay clickable and can become the chosen day.
        cell.setEnabled(enabled);
        cell.setOnClickListener(view -> {
            // draw() after the callback replaces every cell, so the view passed to the listener is
            // detached once it returns.
            chosen = bean.getSolar();
            if (singleChooseListener != null) {
                singleChooseListener.onDateClick(view, bean);
            }
            draw();
        });
        return cell;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private PercentTextView newCell() {
        PercentTextView cell = new PercentTextView(getContext());
        cell.setGravity(Gravity.CENTER);
        // 6 dp of vertical padding converted to pixels; at density 3 this gives 18 px.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private LayoutParams cellParams() {
        // Width 0 with weight 1 splits each row into seven equal columns.
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private static int[] parseMonth(String month) {
        int[] date = parse(month);
        // Forcing day 1 makes any day part in a month string irrelevant.
        date[2] = 1;
        return date;
    }

    private static int[] parse(String date) {
        // The dot is escaped because split takes a regex, and each part is trimmed, so spaces
        // around the dots are tolerated.
        String[] parts = date.split("\\.");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 1};
    }

    private static int compareMonth(int[] a, int[] b) {
        // A difference in months; inMonthRange() uses only its sign.
        return (a[0] * 12 + a[1]) - (b[0] * 12 + b[1]);
    }

    private static int compare(int[] a, int[] b) {
        // Compares year, then month, then day, and returns the first difference, so the sign
        // orders the dates.
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] - b[i];
            }
        }
        return 0;
    }

    private static String key(int[] date) {
        // Unpadded, so it must match the markMap keys character for character.
        return date[0] + "." + date[1] + "." + date[2];
    }

    /** Full weeks, Sunday first, covering the month, with the days of the months around it. */
    private static List<DateBean> monthDays(int year, int month) {
        List<DateBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so set() gives the start of the 1st and later arithmetic
        // moves whole days only.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The number of days before the 1st in its week: 0 when the 1st is a Sunday, 6 when it is
        // a Saturday, because DAY_OF_WEEK counts from SUNDAY = 1.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int total = lead + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounded up to whole weeks: lead 6 with 31 days gives 37, which becomes 42 (six rows);
        // lead 0 with 28 days stays 28.
        total = (total + 6) / 7 * 7;
        // Moves back to the Sunday that starts the first week, which may fall in the previous
        // month or year.
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < total; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            // Comparing flattened year*12 + month makes a December lead-in before a January count
            // as last month.
            int type = y * 12 + m < year * 12 + month ? DateBean.TYPE_LAST_MONTH
                    : (y == year && m == month ? DateBean.TYPE_THIS_MONTH : DateBean.TYPE_NEXT_MONTH);
            days.add(new DateBean(new int[]{y, m, calendar.get(Calendar.DAY_OF_MONTH)}, type));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
