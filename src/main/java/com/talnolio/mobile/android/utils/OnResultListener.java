/*
 * Used by AddressPickerUtils and called only when OK is pressed.
 */
package com.talnolio.mobile.android.utils;

/**
 * 两项选择的结果：年/月，或 省/市
 */
public interface OnResultListener {
    void onResult(String first, String second);
}
