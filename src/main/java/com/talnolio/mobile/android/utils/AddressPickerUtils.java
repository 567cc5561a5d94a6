/*
 * Builds two-wheel NumberPicker dialogs: one for year and month, and one for province and city
 * from the address_province_city array. wheels sets the two pickers side by side. OnResultListener
 * receives two strings only when OK is pressed; cancel does nothing. In the address picker, moving
 * the province wheel refills the city wheel through setCities.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnolio.mobile.android.R;

import java.util.Calendar;

/**
 * 滚轮选择：年月（OnResultListener 回调 年、月，月份不补零），省市（回调 省、市）
 */
public class AddressPickerUtils {

    public static void showYearMonthPicker(Activity activity, boolean cancelable, final OnResultListener listener) {
        Calendar calendar = Calendar.getInstance();
        final NumberPicker yearPicker = new NumberPicker(activity);
        // Years run from 2010 to ten years past the current year, for example 2010 to 2035 in
        // 2025. The wheel starts on the current year and does not wrap.
        yearPicker.setMinValue(2010);
        yearPicker.setMaxValue(calendar.get(Calendar.YEAR) + 10);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so adding 1 gives the values 1 to 12.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // Both values come from the wheels as they are when OK is pressed. The month has no
        // leading zero, so March is sent as "3".
        new AlertDialog.Builder(activity)
                .setTitle(R.string.picker_year_month)
                .setView(wheels(activity, yearPicker, monthPicker))
                .setCancelable(cancelable)
                .setNegativeButton(R.string.picker_cancel, null)
                .setPositiveButton(R.string.picker_ok, (dialog, which) ->
                        listener.onResult(String.valueOf(yearPicker.getValue()), String.valueOf(monthPicker.getValue())))
                .show();
    }

    public static void showAddressPicker(Activity activity, final OnResultListener listener) {
        String[] rows = activity.getResources().getStringArray(R.array.address_province_city);
        final String[] provinces = new String[rows.length];
        final String[][] cities = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            // Each row must look like "A|B,C", which gives province A and cities {B, C}. A row
            // with no "|", or with nothing after it, has no parts[1] and throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = rows[i].split("\\|");
            provinces[i] = parts[0];
            cities[i] = parts[1].split(",");
        }
        final NumberPicker provincePicker = new NumberPicker(activity);
        // The array must contain at least one row, because cities[0] is read below. The province
        // wheel's index is the row index used to look up its cities.
        provincePicker.setDisplayedValues(provinces);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.length - 1);
        final NumberPicker cityPicker = new NumberPicker(activity);
        setCities(cityPicker, cities[0]);
        // Every province change refills the city wheel and resets it to the first city.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> setCities(cityPicker, cities[newVal]));
        // Both indexes are read when OK is pressed, so the city always belongs to the province
        // shown.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.picker_address)
                .setView(wheels(activity, provincePicker, cityPicker))
                .setNegativeButton(R.string.picker_cancel, null)
                .setPositiveButton(R.string.picker_ok, (dialog, which) -> listener.onResult(
                        provinces[provincePicker.getValue()], cities[provincePicker.getValue()][cityPicker.getValue()]))
                .show();
    }

    private static void setCities(NumberPicker cityPicker, String[] cities) {
        // 先清空显示值，否则新的最大值小于旧数组长度时会越界
        cityPicker.setDisplayedValues(null);
        // Order matters: the range is set while no names are shown, and only then are the new
        // names applied. For example, switching from 10 cities to 3 sets max to 2 before the
        // three-name array is applied.
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(cities.length - 1);
        cityPicker.setDisplayedValues(cities);
        // Every refill selects the first city.
        cityPicker.setValue(0);
    }

    private static LinearLayout wheels(Activity activity, NumberPicker left, NumberPicker right) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives each wheel half of the row. The right wheel gets its own
        // copy of the same params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(left, params);
        layout.addView(right, new LinearLayout.LayoutParams(params));
        return layout;
    }
}
