/*
 * Builds a bottom popup in code: a header with cancel, title and confirm, and a row of four
 * equal-width NumberPicker wheels. In date use, the main wheel holds the list from setItems, such
 * as years. The first wheel holds months 01 to 12, the second the days of the chosen month, and
 * the third the half-day labels. Whenever the main or first wheel changes, updateDays rebuilds the
 * day list and keeps the chosen day where it still exists. After setKeyList the first wheel holds
 * that list instead and days are no longer updated; wheel values are matched by text or by their
 * digits, and the getters return each wheel's displayed text.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 底部滚轮弹窗：主滚轮（年份或任意列表）加三个可隐藏的滚轮（月或 setKeyList 的列表、日、上午/下午）
 */
public class DayTimePickerPopWindow extends PopupWindow {
    private final Context context;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final NumberPicker mainWheel;
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private final NumberPicker thirdWheel;
    /**
     * Entries of the main wheel; setFirstDefault looks its text up here.
     */
    private List<String> items = new ArrayList<>();
    /**
     * When set, the first wheel shows this list and updateDays leaves the day wheel alone.
     */
    private List<String> keyList;
    /**
     * Kept so that setKeyList can preselect it even when it is called after setSecondDefault.
     */
    private String secondDefault;
    /**
     * Also the fallback day when updateDays runs while the day wheel is still empty.
     */
    private String thirdDefault;

    public DayTimePickerPopWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText(context.getString(R.string.picker_cancel));
        titleView = headerText("");
        titleView.setGravity(Gravity.CENTER);
        confirmView = headerText(context.getString(R.string.picker_ok));
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirmView);
        root.addView(header);
        LinearLayout wheels = new LinearLayout(context);
        mainWheel = wheel(wheels);
        firstWheel = wheel(wheels);
        secondWheel = wheel(wheels);
        thirdWheel = wheel(wheels);
        root.addView(wheels);
        // Months and half-day labels are set first, then updateDays fills the day wheel: with the
        // main wheel still empty it uses the current year, and with month 01 that gives 31 days.
        setWheel(firstWheel, months(), null);
        setWheel(thirdWheel, Arrays.asList("上午", "下午"), null);
        updateDays();
        // Value changes on the main and first wheels rebuild the day list; the day and half-day
        // wheels have no listener.
        NumberPicker.OnValueChangeListener dateChanged = (picker, oldVal, newVal) -> updateDays();
        mainWheel.setOnValueChangedListener(dateChanged);
        firstWheel.setOnValueChangedListener(dateChanged);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView headerText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        // 16 dp converted to pixels for the screen density.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Wheels stop at their ends instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<String> months() {
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m < 10 ? "0" + m : "" + m);
        }
        return months;
    }

    private static void setWheel(NumberPicker picker, List<String> values, String selected) {
        // Displayed values are cleared before the range changes, so the previous array never has
        // to match the new range; an empty list becomes a single blank entry at index 0.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.size() - 1, 0));
        picker.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        int index = indexOf(values, selected);
        // A null or unmatched selection falls back to the first entry.
        picker.setValue(index >= 0 ? index : 0);
    }

    /**
     * 先按文字找，再按数值找（"5" 与 "05" 相同）
     */
    private static int indexOf(List<String> values, String text) {
        if (text == null) {
            return -1;
        }
        int index = values.indexOf(text);
        // The numeric fallback compares digits only, so a text of "3" finds "03" at index 2; text
        // without digits never matches this way.
        if (index < 0) {
            for (int i = 0; i < values.size(); i++) {
                if (number(values.get(i)) != null && number(values.get(i)).equals(number(text))) {
                    return i;
                }
            }
        }
        return index;
    }

    private static Integer number(String text) {
        try {
            // Every non-digit is stripped, so "03" gives 3; text with no digits leaves an empty
            // string that parseInt rejects, and null is returned.
            return Integer.parseInt(text.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String value(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        // The selected entry's text, or null while the wheel has no displayed values.
        return values == null || values.length == 0 ? null : values[picker.getValue()];
    }

    /**
     * 日滚轮跟随年、月变化
     */
    private void updateDays() {
        // The first wheel holds the key list rather than months, so there is no month to derive
        // days from.
        if (keyList != null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        Integer year = number(value(mainWheel) == null ? "" : value(mainWheel));
        Integer month = number(value(firstWheel) == null ? "" : value(firstWheel));
        // clear() drops the current time fields and day 1 is set explicitly, so getActualMaximum
        // gives the length of the chosen month; an unreadable year or month falls back to the
        // current year and January.
        calendar.clear();
        calendar.set(year != null ? year : Calendar.getInstance().get(Calendar.YEAR), month != null ? month - 1 : 0, 1);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days.add(d < 10 ? "0" + d : "" + d);
        }
        // setWheel carries the chosen day over by text or number; if it no longer exists, for
        // example 31 after switching to a 30-day month, the wheel falls back to 01.
        String current = value(secondWheel) != null ? value(secondWheel) : thirdDefault;
        setWheel(secondWheel, days, current);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // The new list selects its first entry, and the day list is recomputed for it.
        setWheel(mainWheel, items, null);
        updateDays();
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
        // The months are replaced, and secondDefault is reselected if it was set earlier; the day
        // wheel keeps what it had.
        setWheel(firstWheel, keyList, secondDefault);
    }

    public void setFirstDefault(String text) {
        int index = indexOf(items, text);
        if (index < 0) {
            // Unmatched text falls back to the current year's entry, and to index 0 when that is
            // missing too.
            index = indexOf(items, "" + Calendar.getInstance().get(Calendar.YEAR));
        }
        mainWheel.setValue(Math.max(index, 0));
        updateDays();
    }

    public void setSecondDefault(String text) {
        secondDefault = text;
        List<String> values = keyList != null ? keyList : months();
        int index = indexOf(values, text);
        // Without a match the first wheel goes to index 0 for a key list, or else to the current
        // month; Calendar.MONTH is 0-based, which matches the index in the 01 to 12 list.
        firstWheel.setValue(index >= 0 ? index : keyList != null ? 0 : Calendar.getInstance().get(Calendar.MONTH));
        updateDays();
    }

    public void setThirdDefault(String text) {
        thirdDefault = text;
        String[] days = secondWheel.getDisplayedValues();
        int index = indexOf(Arrays.asList(days), text);
        // Without a match the current day of month is used, capped at the shown month's length and
        // turned into an index: on the 31st, with 30 days shown, index 29 selects 30.
        secondWheel.setValue(index >= 0 ? index : Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), days.length) - 1);
    }

    public void setHalfDayDefault(String text) {
        int index = indexOf(Arrays.asList(thirdWheel.getDisplayedValues()), text);
        // Unmatched text selects the first label.
        thirdWheel.setValue(Math.max(index, 0));
    }

    /**
     * 显示的滚轮数（含主滚轮），其余附加滚轮隐藏
     */
    public void setWheelCount(int count) {
        View[] extra = {firstWheel, secondWheel, thirdWheel};
        for (int i = 0; i < extra.length; i++) {
            // A count of 2 shows the main and first wheels and hides the other two with GONE, so
            // they take no space; a count of 1 or less leaves only the main wheel.
            extra[i].setVisibility(i + 1 < count ? View.VISIBLE : View.GONE);
        }
    }

    public void setFirstWheelVisibility(int visibility) {
        firstWheel.setVisibility(visibility);
    }

    public void setSecondWheelVisibility(int visibility) {
        secondWheel.setVisibility(visibility);
    }

    public void setThirdWheelVisibility(int visibility) {
        thirdWheel.setVisibility(visibility);
    }

    /**
     * 在 anchorView 所在窗口底部弹出
     */
    public void setAnchorView(View anchorView) {
        // Shows the popup at once; anchorView only identifies the window to attach to.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // Neither click dismisses the popup by itself; the given listeners have to do that.
        confirmView.setOnClickListener(onConfirm);
        cancelView.setOnClickListener(onCancel);
    }

    public String getFirstValue() {
        return value(mainWheel);
    }

    public String getSecondValue() {
        return value(firstWheel);
    }

    public String getThirdValue() {
        return value(secondWheel);
    }

    public String getHalfDayValue() {
        return value(thirdWheel);
    }
}
