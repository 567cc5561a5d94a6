/*
 * Builds the row in code from styled XML attributes: a 20dp icon only when cellIcon names a
 * resource, a title that takes all spare width through layout weight 1, and a 12dp arrow unless
 * cellShowArrow is false. The TypedArray is read once in the constructor and then recycled.
 */
package com.talnodor.martian.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

/**
 * A settings row: an optional icon, the title and an arrow on the right. Set in XML with
 * app:cellTitle, app:cellIcon, app:cellTitleColor and app:cellShowArrow (default true).
 */
public class MartianCell extends LinearLayout {

    public MartianCell(Context context) {
        this(context, null);
    }

    public MartianCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        // The default 15dp side padding applies only when the XML gave neither left nor right
        // padding; top and bottom padding are kept as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MartianCell);
        int icon = a.getResourceId(R.styleable.MartianCell_cellIcon, 0);
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            LayoutParams params = new LayoutParams(dp(20), dp(20));
            params.rightMargin = dp(10);
            addView(iconView, params);
        }
        TextView titleView = new TextView(context);
        titleView.setText(a.getString(R.styleable.MartianCell_cellTitle));
        // Falls back to #333333 when cellTitleColor is not set.
        titleView.setTextColor(a.getColor(R.styleable.MartianCell_cellTitleColor, Color.parseColor("#333333")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (a.getBoolean(R.styleable.MartianCell_cellShowArrow, true)) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(R.drawable.martian_cell_arrow);
            addView(arrow, new LayoutParams(dp(12), dp(12)));
        }
        a.recycle();
    }

    private int dp(float value) {
        // Adds 0.5 before truncating so the size rounds to the nearest pixel: 15dp at density 1.5
        // is 22.5, giving 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
