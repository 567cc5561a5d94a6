/*
 * Date picker with year, month, day and half-day wheels, looked up through viewHelper by id. Each
 * wheel's listener stores its choice as a string in a selected* field; a month change rebuilds the
 * day list for the selected year and month. Once setEndDate has been called, validateSelectedDate
 * checks the selection after changes and snaps it back to today or to the end date. initAttributes
 * records today's date first, because the year, month and day lists and their default selections
 * are built from it; the buttons, title and wheels are set up after that. Callers read the result
 * through the getters, with month and day as two-digit strings, and receive button clicks through
 * setClickCallbacks.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.DateUtils2;
import com.talnodor.martian.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DayTimePickerView extends CommonWidgetLayout {
    private View placeholderView;
    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;
    private PickerView halfDayPicker;
    private TextView titleView;

    /**
     * Today's date from initCurrentDate; the month is 1-based.
     */
    private int currentDay;
    private int currentMonth;
    private int currentYear;

    /**
     * Current choices as wheel strings: the month and day are two-digit, and the year may be the
     * 至今 entry.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    private String selectedHalfDay;

    private View.OnClickListener cancelListener;
    private View.OnClickListener completeListener;
    /**
     * When set through setYearList or setMonthList, these lists replace the generated ranges.
     */
    private List<String> yearList;
    private List<String> monthList;
    /**
     * When true, getYearData appends the 至今 entry after the numeric years.
     */
    private boolean addFar;

    /**
     * End bounds from setEndDate; an endYear of 0 is replaced by currentYear when the year list is
     * built.
     */
    private int endYear = 0;
    private int endMonth = 0;
    private int endDay = 0;

    /**
     * validateSelectedDate does nothing until setEndDate turns this on.
     */
    private boolean endDateSet = false;

    public DayTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the half-day wheel and selects its first entry.
     */
    private void setHalfDayData() {
        List<String> datat = new ArrayList();
        datat.add("上午");
        datat.add("下午");
        datat.add("上午");
        datat.add("下午");
        if (datat.size() > 0) {
            halfDayPicker.setData(datat);
            selectedHalfDay = "上午";
            halfDayPicker.setSelectedItem("上午");
        }
    }

    /**
     * Builds "01" up to the month's length. Example: month "02" is parsed to 2, and a day count of
     * 0 from DateUtils2 is treated as 31 so the wheel is never empty.
     */
    private List<String> getDayData() {
        List<String> dataList = new ArrayList();
        Calendar.getInstance();
        Integer year;
        Integer month;
        // The selected year and month are parsed as they are. An empty
        // value falls back to 0.
        if (!StringUtils.isEmpty(selectedYear)) {
            year = Integer.valueOf(selectedYear);
        } else {
            year = 0;
        }
        if (!StringUtils.isEmpty(selectedMonth)) {
            month = Integer.valueOf(selectedMonth);
        } else {
            month = 0;
        }

        int max = DateUtils2.getDaysInMonth(year, month);
        if (max == 0) {
            max = 31;
        }

        for (int i = 1; i <= max; i++) {
            dataList.add((i < 10 ? "0" : "") + i + "");
        }
        return dataList;
    }

    /**
     * Returns the caller's list itself when one was set; otherwise "01" to "12".
     */
    private List<String> getMonthData() {
        if (monthList != null) {
            return monthList;
        }
        List<String> mountList = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            mountList.add((i < 10 ? "0" : "") + i + "");
        }
        return mountList;
    }

    /**
     * Example: currentYear 2024 and endYear 2026 give "2024", "2025", "2026", plus 至今 when addFar
     * is set; an endYear before currentYear gives no numeric years.
     */
    private List<String> getYearData() {
        if (yearList != null) {
            return yearList;
        }
        List<String> temp = new ArrayList();
        if (endYear == 0) {
            endYear = currentYear;
        }

        for (int i = currentYear; i <= endYear; i++) {
            temp.add("" + i);
        }
        if (addFar) {
            temp.add("至今");
        }
        return temp;
    }

    /**
     * Example: today 2024-05-10 and end 2026-03-31. A selection of 2024-04 is before today and
     * resets to today; 2026-04 is after the end month and resets to the end date; 2025-01 matches
     * no branch and is kept. When today's year is the end year, the selected year is not compared,
     * only the month and day.
     */
    private void validateSelectedDate() {
        if (!endDateSet) {
            return;
        }

        int selectYear = 0;
        int selectMonth = 0;
        int selectDay = 0;
        String year = selectedYear;
        if (!StringUtils.isEmpty(year)) {
            selectYear = NumberUtils.parseInt(year);
        }
        String month = selectedMonth;
        if (!StringUtils.isEmpty(month)) {
            selectMonth = Integer.valueOf(month);
        }
        String day = selectedDay;
        if (!StringUtils.isEmpty(day)) {
            selectDay = Integer.valueOf(day);
        }

        if (currentYear == endYear) {
            if (selectMonth > endMonth) {
                resetToEndDate();
            } else if (selectMonth < currentMonth) {
                resetToCurrentDate();
            } else if (selectMonth == currentMonth && selectDay < currentDay) {
                resetToCurrentDate();
            }
        } else if (selectYear < endYear && selectYear <= currentYear) {
            if (selectMonth < currentMonth) {
                resetToCurrentDate();
            } else if (selectMonth == currentMonth && selectDay < currentDay) {
                resetToCurrentDate();
            }
        } else if (selectYear == endYear) {
            if (selectMonth > endMonth) {
                resetToEndDate();
            } else if (selectMonth == endMonth && selectDay > endDay) {
                resetToEndDate();
            }
        }
    }

    /**
     * A layout without the cancel view is tolerated, and clicks go to onCancelClicked.
     */
    private void bindCancelButton() {
        View cancelView = viewHelper.findView(R.id.tv_cancle_btn);
        if (cancelView == null) {
            return;
        }

        cancelView.setOnClickListener(view -> {
            onCancelClicked(view);
        });
    }

    /**
     * Clicks are forwarded only while a completion listener is set.
     */
    private void bindCompleteButton() {
        View view = viewHelper.findView(R.id.tv_complete_btn);
        if (view == null) {
            return;
        }

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (completeListener != null) {
                    completeListener.onClick(view);
                }
            }
        });
    }

    private void initCurrentDate() {
        Calendar cal = Calendar.getInstance();
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so 1 is added to match the "01"–"12" entries.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentYear = cal.get(Calendar.YEAR);
    }

    /**
     * Also called from both reset methods; each call makes the day wheel visible again, reloads
     * its data and replaces its listener.
     */
    private void initDayPicker() {
        dayPicker = viewHelper.findView(R.id.pv_day);
        dayPicker.setVisibility(View.VISIBLE);
        setDayData();
        dayPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String id) {
                selectedDay = id;
                validateSelectedDate();
            }
        });
    }

    private void initHalfDayPicker() {
        halfDayPicker = viewHelper.findView(R.id.pv_half_day);
        halfDayPicker.setVisibility(View.VISIBLE);
        setHalfDayData();
        halfDayPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String id) {
                selectedHalfDay = id;
                halfDayPicker.setSelectedItem(selectedHalfDay);
                validateSelectedDate();
            }
        });
    }

    /**
     * A non-empty selectedMonth is kept as it is; otherwise the current month is selected if the
     * list holds it, else the first entry. Called again by the year listener and setMonthList to
     * restore or replace the month data.
     */
    private void initMonthPicker() {
        monthPicker = viewHelper.findView(R.id.pv_month);
        List<String> monthList = getMonthData();
        if (monthList != null && monthList.size() > 0) {
            monthPicker.setData(monthList);
            if (TextUtils.isEmpty(selectedMonth)) {
                String currentMonthStr =
                        (currentMonth < 1) || (currentMonth >= 10) ? ("" + currentMonth) : "0" + currentMonth;
                if (monthList.contains(currentMonthStr)) {
                    selectedMonth = currentMonthStr;
                } else {
                    selectedMonth = monthList.get(0);
                }
            }
            monthPicker.setSelectedItem(selectedMonth);
        }
        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String id) {
                selectedMonth = id;
                // The day list is rebuilt and checked only while the day wheel is not GONE, so
                // month-only use skips day handling.
                if (dayPicker.getVisibility() != GONE) {
                    setDayData();
                    validateSelectedDate();
                }
            }
        });
    }

    private void initTitleView() {
        titleView = viewHelper.findView(R.id.tv_title);
    }

    /**
     * Uses the same defaulting as the month wheel. setEndDate, setAddFar and setYearList call it
     * again to rebuild the range, and each call attaches a new listener.
     */
    private void initYearPicker() {
        yearPicker = viewHelper.findView(R.id.pv_year);
        List<String> yearList = getYearData();
        if (yearList != null && yearList.size() > 0) {
            yearPicker.setData(yearList);
            if (TextUtils.isEmpty(selectedYear)) {
                String currentYearStr = "" + currentYear;
                if (yearList.contains(currentYearStr)) {
                    selectedYear = currentYearStr;
                } else {
                    selectedYear = yearList.get(0);
                }
            }
            yearPicker.setSelectedItem(selectedYear);
        }
        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String id) {
                selectedYear = id;
                // Choosing 至今 empties the month wheel but leaves selectedMonth unchanged; any
                // other year restores the month data.
                if ("至今".equals(selectedYear)) {
                    monthPicker.setData(new ArrayList<>());
                } else {
                    initMonthPicker();
                }
                if (dayPicker.getVisibility() != GONE) {
                    validateSelectedDate();
                }
            }
        });
    }

    private void onCancelClicked(View view) {
        cancelListener.onClick(view);
    }

    /**
     * A non-empty selectedDay is passed to the wheel unchanged, even after the list has been
     * rebuilt for a different month length.
     */
    private void setDayData() {
        List<String> dayList = getDayData();
        if (dayList != null && dayList.size() > 0) {
            dayPicker.setData(dayList);
            if (TextUtils.isEmpty(selectedDay)) {
                String currentDayStr = (currentDay > 0) && (currentDay < 10) ? ("0" + currentDay) : ("" + currentDay);
                if (dayList.contains(currentDayStr)) {
                    selectedDay = currentDayStr;
                } else {
                    selectedDay = dayList.get(0);
                }
            }

            dayPicker.setSelectedItem(selectedDay);
        }
    }

    /**
     * The end month and day are compared with the 1-based current date. The year wheel is rebuilt,
     * but the current selection is not checked until the next wheel change.
     */
    public void setEndDate(int end_year, int end_month, int end_day) {
        endDateSet = true;
        endYear = end_year;
        endMonth = end_month;
        endDay = end_day;
        initYearPicker();
    }

    /**
     * The completion callback comes first and the cancel callback second.
     */
    public void setClickCallbacks(OnClickListener onCompleteCallback, OnClickListener onCancleCallback) {
        completeListener = onCompleteCallback;
        cancelListener = onCancleCallback;
    }

    /**
     * Example: endMonth 3 and endDay 31 give "03" and "31". initDayPicker rebuilds the day list
     * for the new month before each wheel is moved to its value.
     */
    public void resetToEndDate() {
        selectedYear = "" + endYear;
        selectedMonth = (endMonth < 10 ? ("0" + endMonth) : (endMonth + "")) + "";
        selectedDay = (this.endDay < 10 ? ("0" + this.endDay) : (this.endDay + "")) + "";

        initDayPicker();
        yearPicker.setSelectedItem(selectedYear);
        monthPicker.setSelectedItem(selectedMonth);
        dayPicker.setSelectedItem(selectedDay);
    }

    /**
     * Same as resetToEndDate, but with today's date, for example day 7 as "07".
     */
    public void resetToCurrentDate() {
        selectedYear = "" + currentYear;
        selectedMonth = (currentMonth < 10 ? ("0" + currentMonth) : (currentMonth + "")) + "";
        selectedDay = (currentDay < 10 ? ("0" + currentDay) : (currentDay + "")) + "";

        initDayPicker();
        yearPicker.setSelectedItem(selectedYear);
        monthPicker.setSelectedItem(selectedMonth);
        dayPicker.setSelectedItem(selectedDay);
    }

    /**
     * Order matters: today's date must exist before any wheel builds its list, and the month wheel
     * must exist before the day wheel reads selectedMonth.
     */
    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        initCurrentDate();
        bindCompleteButton();
        bindCancelButton();
        initTitleView();
        initYearPicker();
        initMonthPicker();
        initDayPicker();
        initHalfDayPicker();
    }

    public String getDay() {
        return selectedDay;
    }

    public String getHalfDay() {
        return selectedHalfDay;
    }

    public String getMonth() {
        return selectedMonth;
    }

    public String getYear() {
        return selectedYear;
    }

    @Override
    protected int getlyout() {
        return R.layout.widget_pickerview_date_style1_layout;
    }

    public void setAddFar(boolean addFar) {
        this.addFar = addFar;
        initYearPicker();
    }

    /**
     * Other values are stored unchanged, so they should match the wheel's two-digit entries such
     * as "07".
     */
    public void setDay(String day) {
        selectedDay = day;
        // "0" means "use today". The day value is padded to match the picker entries.
        if (day.equals("0")) {
            selectedDay = (currentDay < 10 ? "0" : "") + currentDay;
        }
        if (dayPicker != null) {
            dayPicker.setSelectedItem(selectedDay);
        }
    }

    public void setDefultAddDay(int dayafter) {
        Date date = DateUtils2.getDateAfterDays(dayafter);
        date.getMonth();
        date.getDay();
    }

    /**
     * Stores the value even before the half-day wheel exists, and moves the wheel only when it is
     * there.
     */
    public void setHalfDay(String day) {
        selectedHalfDay = day;
        if (halfDayPicker != null) {
            halfDayPicker.setSelectedItem(selectedHalfDay);
        }

    }

    /**
     * Only the selection is moved; the day list is not rebuilt and the date is not validated.
     */
    public void setMonth(String month) {
        selectedMonth = month;
        // "0" means "use the current month". The picker receives the resolved
        // selectedMonth.
        if (month.equals("0")) {
            selectedMonth = (currentMonth < 10 ? "0" : "") + currentMonth;
        }
        if (monthPicker != null) {
            monthPicker.setSelectedItem(selectedMonth);
        }
    }

    /**
     * Replaces the generated months; a selectedMonth that is already set is kept when the wheel
     * reloads.
     */
    public void setMonthList(List<String> moontlList) {
        monthList = moontlList;
        initMonthPicker();
    }

    /**
     * An empty title is ignored, so the text already in the title view stays.
     */
    public void setTitle(String titel) {
        if (!StringUtils.isEmpty(titel)) {
            titleView.setText(titel);
        }
    }

    /**
     * Example: "0" with currentYear 2024 becomes "2024". Before the year wheel exists, only the
     * field is stored.
     */
    public void setYear(String year) {
        selectedYear = year;
        if (year.equals("0")) {
            selectedYear = currentYear + "";
        }
        if (yearPicker != null) {
            // Uses yearList set through setYearList, or the default range. A year missing from that list falls back
            // to its first entry.
            List<String> years = getYearData();
            if (years.contains(selectedYear)) {
                yearPicker.setSelectedItem(selectedYear);
            } else {
                selectedYear = years.get(0);
                yearPicker.setSelectedItem(years.get(0));
            }
        }
    }

    /**
     * A non-null list replaces the range built from currentYear and endYear, and the year wheel
     * reloads at once.
     */
    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
        initYearPicker();
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. GONE on the day wheel also stops the month and year
     * listeners from rebuilding days and validating.
     */
    public void setmDayShow(int isShow) {
        dayPicker.setVisibility(isShow);
    }

    public void setmHalfDayShow(int isShow) {
        halfDayPicker.setVisibility(isShow);
    }

    public void setmMonthShow(int isShow) {
        monthPicker.setVisibility(isShow);
    }

}
