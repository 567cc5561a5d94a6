package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of one calendar day cell.
 */
public class PercentTextView extends TextView {

    /**
     * Adds nothing to TextView. The two constructors allow creation from code and from XML.
     */
    public PercentTextView(Context context) {
        super(context);
    }

    public PercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
