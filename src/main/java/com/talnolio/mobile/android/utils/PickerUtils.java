/*
 * Shows a single wheel of strings in a dialog. When OK is pressed, the chosen index goes to a
 * Kotlin function.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnolio.mobile.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 单列滚轮选择，确定后回调所选下标
 */
public class PickerUtils {

    public static void showOptionsPicker(Activity activity, List<String> items, int selected,
                                         final Function1<Integer, Unit> onSelected) {
        // A null or empty list shows no dialog and never calls back.
        if (items == null || items.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(activity);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        // An out-of-range start index is clamped: with 3 items, 7 starts on index 2 and -1 starts
        // on 0.
        picker.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
        picker.setWrapSelectorWheel(false);
        // Cancel or dismissal calls nothing. The wheel does not wrap around.
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton(R.string.picker_cancel, null)
                .setPositiveButton(R.string.picker_ok, (dialog, which) -> onSelected.invoke(picker.getValue()))
                .show();
    }
}
