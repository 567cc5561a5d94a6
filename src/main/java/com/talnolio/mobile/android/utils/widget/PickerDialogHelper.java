/*
 * Builds wheel-style pickers for dates, times and fixed option lists, and reports the user's
 * choice to listeners supplied by the caller. One shared instance loads a CommonMainBean when
 * first created, by reading "common.json" through FileUtils and parsing it with fastjson. The pick
 * methods read a category list from that bean and split it into parallel display and key lists. A
 * private show method then configures a DayTimePickerPopWindow, and on confirm the matching
 * handler maps the chosen text back to its entry's key. Date pickers instead join the chosen wheel
 * values with "-" and send one string to an OnDateSelectedListener.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.CommonMainBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.DateUtils2;
import com.talnodor.martian.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every picker is built on demand and is not kept. The only state that outlives a call is the
 * loaded bean and the category lists. A pick method writes a category list, and that category's
 * confirm handler reads it later.
 */
public class PickerDialogHelper {

    /**
     * Set once by the private constructor from "common.json". Every pick, show and get method that
     * reads a category reads it from here, so a null here fails all of them.
     */
    private CommonMainBean commonMainBean;

    /**
     * Each list is assigned by its pick method just before its popup is configured, and read again
     * when the user confirms. Because the instance is shared, a second pick of the same category
     * replaces the list that an open popup's handler will search.
     */
    private List<CommonMainBean.HolidayBean> holidayList;
    private List<CommonMainBean.EntpNatureBeanX> entpNatureList;
    private List<CommonMainBean.WorkNatureBeanX> workNatureList;
    private List<CommonMainBean.TalWorkExpBeanX> talWorkExpList;
    private List<CommonMainBean.CompScaleBeanX> compScaleList;
    private List<CommonMainBean.SalaryRangeBeanX> salaryRangeList;

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs a class
     * initializer once. So the JSON file is read a single time, and only when the helper is first
     * needed.
     */
    private static class SingletonHolder {
        static final PickerDialogHelper INSTANCE = new PickerDialogHelper();
    }

    /**
     * Runs when the company-scale popup is confirmed. The popup is dismissed before its value is
     * read. The listener then gets the key of every compScaleList entry whose value equals the
     * chosen text: one call for a unique match, none if nothing matches, and one per duplicate if
     * values repeat.
     */
    private void onCompScaleSelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        // The list is null only if pickCompScale has not run or the bean returned null. In that
        // case the confirm produces no callback.
        if (compScaleList != null) {
            for (int i = 0; i < compScaleList.size(); i++) {
                if (compScaleList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(compScaleList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Same lookup as the company-scale handler, run against entpNatureList, which pickEntpNature
     * fills. It reports each matching entry's key together with the chosen display text.
     */
    private void onEntpNatureSelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        if (entpNatureList != null) {
            for (int i = 0; i < entpNatureList.size(); i++) {
                if (entpNatureList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(entpNatureList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Maps the chosen work-experience text back to its key through talWorkExpList, which
     * pickTalWorkExp assigns. Zero or several matches give zero or several listener calls.
     */
    private void onTalWorkExpSelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        if (talWorkExpList != null) {
            for (int i = 0; i < talWorkExpList.size(); i++) {
                if (talWorkExpList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(talWorkExpList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Maps the chosen salary-range text to its key through salaryRangeList, as set by
     * pickSalaryRange. Only entries whose value equals the chosen text are reported.
     */
    private void onSalaryRangeSelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        if (salaryRangeList != null) {
            for (int i = 0; i < salaryRangeList.size(); i++) {
                if (salaryRangeList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(salaryRangeList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Configures the holiday popup with the display texts as items and the given text as the
     * default for the first wheel. All three extra wheels are hidden, so the visible wheel shows
     * the item list.
     */
    private void showHolidayPicker(Context context, View anchorView, String title, String firstDefaultText,
                                   final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        // The first lambda handles confirm and routes to onHolidaySelected, which searches
        // holidayList. The second only dismisses, so a cancel never reaches the listener.
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onHolidaySelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    private void onWorkNatureSelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        if (workNatureList != null) {
            for (int i = 0; i < workNatureList.size(); i++) {
                if (workNatureList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(workNatureList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Configures the work-experience popup with the caller's default text. Unlike the other option
     * pickers, it leaves the third wheel's visibility to the popup's own setting.
     */
    private void showTalWorkExpPicker(Context context, View anchorView, String title, String firstDefaultText,
                                      final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        // Confirm routes to onTalWorkExpSelected, and cancel only dismisses.
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onTalWorkExpSelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Salary-range popup. Its default is the text chosen by pickSalaryRange, which falls back to
     * "面议" when the caller passes none.
     */
    private void showSalaryRangePicker(Context context, View anchorView, String title, String firstDefaultText,
                                       final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onSalaryRangeSelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Company-scale popup, with the default "保密" supplied by pickCompScale. All three extra wheels
     * are hidden.
     */
    private void showCompScalePicker(Context context, View anchorView, String title, String firstDefaultText,
                                     final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onCompScaleSelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Generic option popup for any BaseConstantBean list. The lookup list comes in as a parameter
     * and is captured by the confirm lambda, not stored in a field. Two of these popups open at
     * once therefore each search their own list.
     */
    private void showTpKeyPopup(Context context, View anchorView, String title, String firstDefaultText, List<? extends BaseConstantBean> keyBeanList,
                                final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        // Same dismiss-then-match step as the category handlers. It reports the key of every
        // keyBeanList entry whose value equals the chosen text.
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> {
            dayTimePickerSelPopWindow.dismiss();
            String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
            if (keyBeanList != null) {
                for (int i = 0; i < keyBeanList.size(); i++) {
                    if (keyBeanList.get(i).getValue().equals(selectedTimeValue)) {
                        onClickListener.onItemSelected(keyBeanList.get(i).getKey(), selectedTimeValue);
                    }
                }
            }
        }, view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Work-nature popup, with default "实习" from pickWorkNature. Confirm routes to
     * onWorkNatureSelected.
     */
    private void showWorkNaturePicker(Context context, View anchorView, String title, String firstDefaultText,
                                      final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onWorkNatureSelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Enterprise-nature popup, with default "股份制公司" from pickEntpNature. Confirm routes to
     * onEntpNatureSelected.
     */
    private void showEntpNaturePicker(Context context, View anchorView, String title, String firstDefaultText,
                                      final OnItemSelectedListener onClickListener, List<String> itemList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(itemList);
        dayTimePickerSelPopWindow.setFirstDefault(firstDefaultText);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> onEntpNatureSelected(dayTimePickerSelPopWindow, onClickListener), view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Returns year labels with the "年" suffix, from 1970 up to and including the current year, so
     * there are (current year − 1969) entries. When contains is true, "至今" is appended as the last
     * item.
     */
    private List<String> getYearList(boolean contains) {
        List<String> years = new ArrayList<String>();
        int maxYear = DateUtils2.getCurrentYear();
        for (int year = 1970; year <= maxYear; year++) {
            years.add(year + "年");
        }
        if (contains) {
            years.add("至今");
        }
        return years;
    }

    /**
     * Plain-number years from 2010 to thirty years past the current year, so there are (current
     * year − 1979) entries. "至今" is appended only when contains is true.
     */
    private List<String> getFutureYearList(boolean contains) {
        List<String> years = new ArrayList<String>();
        int maxYear = DateUtils2.getCurrentYear() + 30;
        for (int year = 2010; year <= maxYear; year++) {
            years.add(year + "");
        }
        if (contains) {
            years.add("至今");
        }
        return years;
    }

    /**
     * Plain-number years from 1970 to a hundred years past the current year, so there are (current
     * year − 1869) entries. When contains is true, "至今" is added after the last year.
     */
    private List<String> getExtendedYearList(boolean contains) {
        List<String> years = new ArrayList<String>();
        int maxYear = DateUtils2.getCurrentYear() + 100;
        for (int year = 1970; year <= maxYear; year++) {
            years.add(year + "");
        }
        if (contains) {
            years.add("至今");
        }
        return years;
    }

    /**
     * Returns the one shared instance, so every caller sees the same bean and category lists.
     */
    public static final PickerDialogHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Receives the composed date string. For example, a year-month-day picker reports year + "-" +
     * month + "-" + day, and a picker whose year list holds "至今" reports "至今" alone when it is
     * chosen.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String timeInfo);
    }

    /**
     * id is the key of the matched entry, or an empty string from the time picker. value is the
     * text shown on the wheel.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String id, String value);
    }

    /**
     * The hour labels go in as items and the minute labels as the key list. The two defaults are
     * both "12". Only the first extra wheel is made visible, and the second and third are hidden.
     */
    private void showTimePickerPopup(Context context, View anchorView, String title, String defaultDate,
                                     final OnItemSelectedListener onClickListener, List<String> dateList, List<String> keyList) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(dateList);
        dayTimePickerSelPopWindow.setKeyList(keyList);
        dayTimePickerSelPopWindow.setFirstDefault("12时");
        dayTimePickerSelPopWindow.setSecondDefault("12分");
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        dayTimePickerSelPopWindow.setFirstWheelVisibility(View.VISIBLE);
        dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        // On confirm, the popup is dismissed before the wheel values are read. The labels are
        // parsed back to numbers by stripping their unit character. A label that is still not
        // numeric after stripping makes Integer.valueOf throw, and the listener is not called.
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> {
            dayTimePickerSelPopWindow.dismiss();
            String hourLabel = dayTimePickerSelPopWindow.getFirstValue();
            String minuteLabel = dayTimePickerSelPopWindow.getSecondValue();
            String halfDayValue = dayTimePickerSelPopWindow.getHalfDayValue();
            String minuteText = "";
            // Minutes are zero-padded to two digits: "5分" becomes "05", while "30分" stays "30".
            int minute = Integer.valueOf(minuteLabel.replace("分", ""));
            if (minute < 10) {
                minuteText = "0" + minute;
            } else {
                minuteText = minute + "";
            }
            // Hours come from 0–23 in showTimePicker. So "9时" with "5分" reports "09:05:00". The
            // id passed to the listener is always empty here.
            int hour = Integer.valueOf(hourLabel.replace("时", ""));
            if (hour < 10) {
                onClickListener.onItemSelected("", "0" + hour + ":" + minuteText + ":00");
            } else {
                onClickListener.onItemSelected("", hour + ":" + minuteText + ":00");
            }
        }, view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Maps the chosen holiday text to its key through holidayList, which pickHoliday fills.
     * Nothing is reported when that list is null or no entry's value matches.
     */
    private void onHolidaySelected(final DayTimePickerPopWindow dayTimePickerSelPopWindow, final OnItemSelectedListener onClickListener) {
        dayTimePickerSelPopWindow.dismiss();
        String selectedTimeValue = dayTimePickerSelPopWindow.getFirstValue();
        if (holidayList != null) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (holidayList.get(i).getValue().equals(selectedTimeValue)) {
                    onClickListener.onItemSelected(holidayList.get(i).getKey(), selectedTimeValue);
                }
            }
        }
    }

    /**
     * Reads the holiday list from the shared bean, builds display and key lists in the same order,
     * and opens the holiday popup with an empty title. The caller's default is passed through
     * unchanged, with no fallback.
     */
    public void pickHoliday(Context context, View anchorView, String defaultedu
            , final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.HolidayBean> singleWheelPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        // Stored in the field so that onHolidaySelected can later map the confirmed text back to a
        // key. The loop below calls size on it, so a bean without holidays throws here.
        holidayList = commonMainBean.getHoliday();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < holidayList.size(); i++) {
            itemList.add(holidayList.get(i).getValue());
            keyList.add(holidayList.get(i).getKey());
        }
        showHolidayPicker(context, anchorView, "", defaultedu, onClickListener, itemList, keyList);
    }

    /**
     * Builds three options in a fixed order: "视频列表", "本地", "拍摄". Only their values are set. The
     * listener gets whatever key and value the single-wheel popup reports for the chosen bean.
     */
    public void showMediaSourcePicker(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        final SingleWheelPickerPopWindow<CommonMainBean.UserSexBean> singleOptionPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        List<CommonMainBean.UserSexBean> options = new ArrayList<CommonMainBean.UserSexBean>();
        for (int m = 0; m < 3; m++) {
            CommonMainBean.UserSexBean bean = new CommonMainBean.UserSexBean();
            if (m == 0) {
                bean.setValue("视频列表");
            }
            if (m == 1) {
                bean.setValue("本地");
            }
            if (m == 2) {
                bean.setValue("拍摄");
            }
            options.add(bean);
        }
        // The listener is registered before the items and anchor are set. Confirm has no dismiss
        // step here, so any closing is left to the popup class.
        singleOptionPickerPopWindow.setOnConfirmListener(view -> onClickListener.onItemSelected(singleOptionPickerPopWindow.getSelectedKey(), singleOptionPickerPopWindow.getSelectedValue()));
        singleOptionPickerPopWindow.setItems(options);
        singleOptionPickerPopWindow.setAnchorView(anchorView);
    }

    /**
     * In the general date picker, the year goes on the main wheel and the extra wheels are toggled
     * by the flags. showMonth controls the first extra wheel and takes defaultMonth as the second
     * default. showDay controls the second extra wheel and takes defaultDay as the third default.
     * showHalfTime controls the third wheel and defaults it to "上午".
     */
    private void showDatePicker(boolean showHalfTime, boolean showDay, boolean showMonth, Context context
            , View anchorView, String defaultYear, String defaultMonth, String defaultDay, String title
            , final OnDateSelectedListener onComplateClick) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        // The year wheel uses getFutureYearList(false): years from 2010 to thirty years ahead,
        // with no "至今" entry.
        dayTimePickerSelPopWindow.setItems(getFutureYearList(false));
        dayTimePickerSelPopWindow.setFirstDefault("" + defaultYear);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        if (showHalfTime) {
            dayTimePickerSelPopWindow.setThirdWheelVisibility(View.VISIBLE);
            dayTimePickerSelPopWindow.setHalfDayDefault("上午");
        } else {
            dayTimePickerSelPopWindow.setThirdWheelVisibility(View.GONE);
        }
        if (showDay) {
            dayTimePickerSelPopWindow.setThirdDefault("" + defaultDay);
            dayTimePickerSelPopWindow.setSecondWheelVisibility(View.VISIBLE);
        } else {
            dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        }
        if (showMonth) {
            dayTimePickerSelPopWindow.setSecondDefault("" + defaultMonth);
            dayTimePickerSelPopWindow.setFirstWheelVisibility(View.VISIBLE);
        } else {
            dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        }
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> {
            dayTimePickerSelPopWindow.dismiss();
            String year = dayTimePickerSelPopWindow.getFirstValue();
            String month = dayTimePickerSelPopWindow.getSecondValue();
            String day = dayTimePickerSelPopWindow.getThirdValue();
            String halfDay = dayTimePickerSelPopWindow.getHalfDayValue();
            // A null year suppresses the callback entirely. Otherwise the date is built up as
            // year, then "-" plus month, then "-" plus day, and finally two spaces plus the
            // half-day value, each part added only when its flag is set.
            if (year != null) {
                String date = year;
                if (showMonth) {
                    date = date + "-" + month;
                    dayTimePickerSelPopWindow.setFirstWheelVisibility(View.VISIBLE);
                    // The month is appended before this check, but returning here means the
                    // listener never receives that partial string. A null month with showMonth set
                    // gives no callback.
                    if (month == null) {
                        return;
                    }
                } else {
                    dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
                }

                if (showDay) {
                    date = date + "-" + day;
                    dayTimePickerSelPopWindow.setSecondWheelVisibility(View.VISIBLE);
                } else {
                    dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
                }

                if (showHalfTime) {
                    date = date + "  " + halfDay;
                }

                // When "至今" is chosen as the year, the listener gets that text alone, and any
                // month, day or half-day parts are dropped.
                if ("至今".equals(year)) {
                    onComplateClick.onDateSelected(year);
                } else {
                    onComplateClick.onDateSelected(date);
                }
            }
        }, view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Year and month picker over the extended year list, which includes "至今". The day wheel is
     * hidden and no half-day wheel is offered.
     */
    public void showYearMonthPicker(Context context, View anchorView, String defaultYear, String defaultMonth
            , String title, final OnDateSelectedListener onComplateClick) {
        showFutureDatePicker(false, true, context, anchorView, defaultYear, defaultMonth, "", title, onComplateClick);
    }

    /**
     * Hands the TpKeyBean list directly to a single-wheel popup. On confirm, the listener gets
     * that popup's selected key and value with no extra lookup.
     */
    public void showKeyValuePicker(Context context, List<TpKeyBean> keyBeanList, View anchorView
            , final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<TpKeyBean> picker = new SingleWheelPickerPopWindow<>(context);
        picker.setItems(keyBeanList);
        picker.setAnchorView(anchorView);
        picker.setOnConfirmListener(view -> onClickListener.onItemSelected(picker.getSelectedKey(), picker.getSelectedValue()));
    }

    /**
     * Works like showDatePicker without the half-day wheel, but over getExtendedYearList(true):
     * years from 1970 to a hundred years ahead, followed by "至今".
     */
    private void showFutureDatePicker(boolean showDay, boolean showMonth, Context context
            , View anchorView, String defaultYear, String defaultMonth, String defaultDay, String title
            , final OnDateSelectedListener onComplateClick) {
        DayTimePickerPopWindow dayTimePickerSelPopWindow = new DayTimePickerPopWindow(context);
        dayTimePickerSelPopWindow.setTitle(title);
        dayTimePickerSelPopWindow.setItems(getExtendedYearList(true));
        dayTimePickerSelPopWindow.setFirstDefault("" + defaultYear);
        dayTimePickerSelPopWindow.setWheelCount(3);
        dayTimePickerSelPopWindow.setAnchorView(anchorView);
        if (showDay) {
            dayTimePickerSelPopWindow.setThirdDefault("" + defaultDay);
            dayTimePickerSelPopWindow.setSecondWheelVisibility(View.VISIBLE);
        } else {
            dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
        }
        if (showMonth) {
            dayTimePickerSelPopWindow.setSecondDefault("" + defaultMonth);
            dayTimePickerSelPopWindow.setFirstWheelVisibility(View.VISIBLE);
        } else {
            dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
        }
        dayTimePickerSelPopWindow.setOnConfirmListener(view -> {
            dayTimePickerSelPopWindow.dismiss();
            String year = dayTimePickerSelPopWindow.getFirstValue();
            String month = dayTimePickerSelPopWindow.getSecondValue();
            String day = dayTimePickerSelPopWindow.getThirdValue();
            // An empty year, as well as a null one, skips the callback. This is stricter than
            // showDatePicker, which only checks for null.
            if (!TextUtils.isEmpty(year)) {
                String date = year;
                if (showMonth) {
                    date = date + "-" + month;
                    dayTimePickerSelPopWindow.setFirstWheelVisibility(View.VISIBLE);
                    if (month == null) {
                        return;
                    }
                } else {
                    dayTimePickerSelPopWindow.setFirstWheelVisibility(View.GONE);
                }

                if (showDay) {
                    date = date + "-" + day;
                    dayTimePickerSelPopWindow.setSecondWheelVisibility(View.VISIBLE);
                } else {
                    dayTimePickerSelPopWindow.setSecondWheelVisibility(View.GONE);
                }

                // Since this year list ends with "至今", picking it reports just "至今" and never
                // "至今-" followed by a month.
                if ("至今".equals(year)) {
                    onComplateClick.onDateSelected(year);
                } else {
                    onComplateClick.onDateSelected(date);
                }
            }
        }, view -> dayTimePickerSelPopWindow.dismiss());
    }

    /**
     * Two options, "本地" then "拍摄", built the same way as in showMediaSourcePicker but without the
     * first entry. The listener receives the popup's selected key and value.
     */
    public void showLocalOrCameraPicker(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        final SingleWheelPickerPopWindow<CommonMainBean.UserSexBean> singleOptionPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        List<CommonMainBean.UserSexBean> options = new ArrayList<CommonMainBean.UserSexBean>();
        for (int m = 0; m < 2; m++) {
            CommonMainBean.UserSexBean bean = new CommonMainBean.UserSexBean();
            if (m == 0) {
                bean.setValue("本地");
            }
            if (m == 1) {
                bean.setValue("拍摄");
            }
            options.add(bean);
        }
        singleOptionPickerPopWindow.setOnConfirmListener(view -> onClickListener.onItemSelected(singleOptionPickerPopWindow.getSelectedKey(), singleOptionPickerPopWindow.getSelectedValue()));
        singleOptionPickerPopWindow.setItems(options);
        singleOptionPickerPopWindow.setAnchorView(anchorView);

    }

    /**
     * Year-only date picker: all three flags are false, so the listener gets just the chosen year
     * from the 2010-based list.
     */
    public void showYearPicker(Context context, View anchorView, String defaultYear
            , String title, final OnDateSelectedListener onComplateClick) {
        showDatePicker(false, false, false, context, anchorView, defaultYear, "", "", title, onComplateClick);
    }

    /**
     * Year and month over the 2010-based list. The listener gets year + "-" + month, or nothing if
     * the month is null.
     */
    public void showYearMonthOnly(Context context, View anchorView, String defaultYear, String defaultMonth
            , String title, final OnDateSelectedListener onComplateClick) {
        showDatePicker(false, false, true, context, anchorView, defaultYear, defaultMonth, "", title, onComplateClick);
    }

    /**
     * Delegates with an empty title.
     */
    public void showYearMonthDayPicker(Context context, View anchorView, String defaultYear, String defaultMonth, String defaultDay
            , final OnDateSelectedListener onComplateClick) {
        showYearMonthDayPickerWithTitle(context, anchorView, "", defaultYear, defaultMonth, defaultDay, onComplateClick);
    }

    /**
     * Refreshes salaryRangeList from the bean for the confirm handler and builds parallel display
     * and key lists. It then opens the salary popup with an empty title.
     */
    public void pickSalaryRange(Context context, View anchorView, String defaultTal, final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.SalaryRangeBeanX> singleWheelPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        salaryRangeList = commonMainBean.getSalaryRange();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        // A null or empty default is replaced by "面议", so the first wheel always receives
        // non-empty default text.
        if (TextUtils.isEmpty(defaultTal)) {
            defaultTal = "面议";
        }
        for (int i = 0; i < salaryRangeList.size(); i++) {
            itemList.add(salaryRangeList.get(i).getValue());
            keyList.add(salaryRangeList.get(i).getKey());
        }
        showSalaryRangePicker(context, anchorView, "", defaultTal, onClickListener, itemList, keyList);
    }

    /**
     * Year, month and day with no half-day. The result has the form year-month-day, joined with
     * "-".
     */
    public void showYearMonthDayPickerWithTitle(Context context, View anchorView, String title, String defaultYear, String defaultMonth, String defaultDay
            , final OnDateSelectedListener onComplateClick) {
        showDatePicker(false, true, true, context, anchorView, defaultYear, defaultMonth, defaultDay, title, onComplateClick);
    }

    /**
     * Passes the bean's education list straight to a single-wheel popup. On confirm, the popup's
     * selected key and value are forwarded unchanged.
     */
    public void showEducationPicker(Context context, View anchorView
            , final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.TalEducationBeanX> singleWheelPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        singleWheelPickerPopWindow.setItems(commonMainBean.getTalEducation());
        singleWheelPickerPopWindow.setAnchorView(anchorView);
        singleWheelPickerPopWindow.setOnConfirmListener(view -> {
            onClickListener.onItemSelected(singleWheelPickerPopWindow.getSelectedKey(), singleWheelPickerPopWindow.getSelectedValue());
        });
    }

    /**
     * Turns on all three flags, so the result is year-month-day followed by two spaces and the
     * half-day text, with "上午" preselected.
     */
    public void showDatePickerWithHalfDay(Context context, View anchorView, String title, String defaultYear, String defaultMonth, String defaultDay
            , final OnDateSelectedListener onComplateClick) {
        showDatePicker(true, true, true, context, anchorView, defaultYear, defaultMonth, defaultDay, title, onComplateClick);
    }

    /**
     * Fills 24 hour labels and 60 minute labels and opens the time popup. It also reassigns
     * workNatureList from the bean, which is the same list pickWorkNature stores.
     */
    public void showTimePicker(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.WorkNatureBeanX> dayTimePickerSelPopWindow = new SingleWheelPickerPopWindow<>(context);
        workNatureList = commonMainBean.getWorkNature();
        List<String> timeList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        // Hour labels run from "0时" to "23时", 24 entries. Minute labels run from "0分" to "59分".
        for (int i = 0; i < 24; i++) {
            timeList.add(i + "时");
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(i + "分");
        }
        showTimePickerPopup(context, anchorView, "", "12", onClickListener, timeList, minuteList);
    }

    /**
     * Copies each bean's value and key into parallel lists in the same order. It then opens the
     * generic popup with an empty title and an empty default, and passes the bean list along for
     * the confirm lookup.
     */
    public void pickTpKey(Context context, List<? extends BaseConstantBean> keyBeanList, View anchorView, final OnItemSelectedListener onClickListener) {
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < keyBeanList.size(); i++) {
            itemList.add(keyBeanList.get(i).getValue());
            keyList.add(keyBeanList.get(i).getKey());
        }
        showTpKeyPopup(context, anchorView, "", "", keyBeanList, onClickListener, itemList, keyList);
    }

    /**
     * Stores the company-scale list for onCompScaleSelected and opens its popup with "保密" as the
     * default text.
     */
    public void pickCompScale(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        compScaleList = commonMainBean.getCompScale();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < compScaleList.size(); i++) {
            itemList.add(compScaleList.get(i).getValue());
            keyList.add(compScaleList.get(i).getKey());
        }
        showCompScalePicker(context, anchorView, "", "保密", onClickListener, itemList, keyList);
    }

    /**
     * Only replaces the bean while the field is still null. Because the constructor always tries
     * to load it first, this takes effect only when that load left no bean.
     */
    public void setCommonMainBean(CommonMainBean commonMainBean) {
        if (this.commonMainBean == null)
            this.commonMainBean = commonMainBean;
    }

    /**
     * Stores workNatureList for onWorkNatureSelected, builds display and key lists in the same
     * order, and opens the picker with "实习" as the default.
     */
    public void pickWorkNature(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.WorkNatureBeanX> singleWheelPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        workNatureList = commonMainBean.getWorkNature();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < workNatureList.size(); i++) {
            itemList.add(workNatureList.get(i).getValue());
            keyList.add(workNatureList.get(i).getKey());
        }
        showWorkNaturePicker(context, anchorView, "", "实习", onClickListener, itemList, keyList);
    }

    /**
     * Stores entpNatureList for its confirm handler and opens the picker with "股份制公司" preselected.
     */
    public void pickEntpNature(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        entpNatureList = commonMainBean.getEntpNature();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < entpNatureList.size(); i++) {
            itemList.add(entpNatureList.get(i).getValue());
            keyList.add(entpNatureList.get(i).getKey());
        }
        showEntpNaturePicker(context, anchorView, "", "股份制公司", onClickListener, itemList, keyList);
    }

    /**
     * Stores talWorkExpList for onTalWorkExpSelected and opens the work-experience popup with an
     * empty title.
     */
    public void pickTalWorkExp(Context context, View anchorView, String defaultTal, final OnItemSelectedListener onClickListener) {
        talWorkExpList = commonMainBean.getTalWorkExp();
        List<String> itemList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();

        // A null or empty default falls back to "应届生".
        if (TextUtils.isEmpty(defaultTal)) {
            defaultTal = "应届生";
        }
        for (int i = 0; i < talWorkExpList.size(); i++) {
            itemList.add(talWorkExpList.get(i).getValue());
            keyList.add(talWorkExpList.get(i).getKey());
        }
        showTalWorkExpPicker(context, anchorView, "", defaultTal, onClickListener, itemList, keyList);
    }

    /**
     * Returns the benefits list held by the shared bean.
     */
    public List<CommonMainBean.CompWealBean> getCompWealList(Context context) {
        return commonMainBean.getCompWeal();
    }

    /**
     * Strips the Chinese year, month and day unit characters. A "-" is prepended to the whole
     * string whenever a month or day marker is present. Empty input is returned unchanged.
     */
    public String formatDateString(String dateString) {
        if (!StringUtils.isEmpty(dateString)) {
            if (dateString.contains("年"))
                dateString = dateString.replace("年", "");
            if (dateString.contains("月")) {
                dateString = "-" + dateString.replace("月", "");
            }
            if (dateString.contains("日")) {
                dateString = "-" + dateString.replace("日", "");
            }
        }
        return dateString;
    }

    /**
     * Passes the bean's job-status list straight to a single-wheel popup, then forwards the
     * selected key and value on confirm.
     */
    public void showJobStatusPicker(Context context, View anchorView, final OnItemSelectedListener onClickListener) {
        SingleWheelPickerPopWindow<CommonMainBean.UserJobStatusBean> singleWheelPickerPopWindow = new SingleWheelPickerPopWindow<>(context);
        singleWheelPickerPopWindow.setItems(commonMainBean.getUserJobStatus());
        singleWheelPickerPopWindow.setAnchorView(anchorView);
        singleWheelPickerPopWindow.setOnConfirmListener(view -> {
            onClickListener.onItemSelected(singleWheelPickerPopWindow.getSelectedKey(), singleWheelPickerPopWindow.getSelectedValue());
        });
    }

    /**
     * Object fields start as null in Java, so this check always passes at construction. The JSON
     * file is read and parsed every time an instance is created, which the holder limits to once.
     */
    private PickerDialogHelper() {
        if (commonMainBean == null) {
            // The text is read through FileUtils with the application context from MartianApp.
            // fastjson then maps it onto CommonMainBean, and that bean is the source for every
            // category the pickers show.
            String json = FileUtils.readFile("common.json", MartianApp.getContext());
            commonMainBean = JSON.parseObject(json, CommonMainBean.class);
        }
    }
}
