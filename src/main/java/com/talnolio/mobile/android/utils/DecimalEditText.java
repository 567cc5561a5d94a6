/*
 * An EditText whose single input filter refuses any edit that would break the digit limits. Each
 * keystroke or paste is applied to a copy of the text, and isAllowed checks the result. A refused
 * edit is replaced by "", so the text stays as it was. setFilters replaces any filters set from
 * XML, such as maxLength. New limits apply from the next edit.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数字输入框：限制整数位数（setDecimalStarNumber）和小数位数（setDecimalEndNumber）
 */
public class DecimalEditText extends AppCompatEditText {
    /**
     * By default there is no limit on integer digits and a limit of two decimal digits.
     */
    private int decimalStarNumber = Integer.MAX_VALUE;
    private int decimalEndNumber = 2;

    public DecimalEditText(Context context) {
        super(context);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This is the text as it would be after the edit: the kept head, the inserted
                // characters, then the kept tail.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return isAllowed(result) ? null : "";
            }
        }});
    }

    private boolean isAllowed(String text) {
        int point = text.indexOf('.');
        if (point < 0) {
            return text.length() <= decimalStarNumber;
        }
        // A second point is refused. Only lengths are checked, not which characters are typed.
        // With the defaults, "12.345" is refused and "12.34" is allowed.
        if (text.indexOf('.', point + 1) >= 0) {
            return false;
        }
        // point equals the number of characters before the point, so ".5" has point 0 and passes.
        return point <= decimalStarNumber && text.length() - point - 1 <= decimalEndNumber;
    }

    /**
     * 整数部分最多位数
     */
    public void setDecimalStarNumber(int number) {
        decimalStarNumber = number;
    }

    /**
     * 小数部分最多位数
     */
    public void setDecimalEndNumber(int number) {
        decimalEndNumber = number;
    }
}
