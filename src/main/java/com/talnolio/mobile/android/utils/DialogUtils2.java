/*
 * Opens the platform date picker on a given day, or on today when start is null. The chosen date
 * goes to a Kotlin function as a Calendar set to local midnight.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 日期选择对话框，start 为空时从今天开始
 */
public class DialogUtils2 {

    public static void showDateDialog(Activity activity, final Function1<Calendar, Unit> onSelected, Calendar start) {
        Calendar calendar = start != null ? start : Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // clear() drops the time of day, so only year, month and day are set. The month stays
            // zero-based, as the dialog passes it.
            selected.clear();
            selected.set(year, month, dayOfMonth);
            onSelected.invoke(selected);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
