/*
 * An edit text base that shows a clear icon at its right end only while it has text, has focus and
 * the feature is on, and empties the field when a touch is released over that spot. Subclasses
 * must implement onFocusChange and call updateClearIcon when focus or text changes, because the
 * icon is shown or hidden nowhere else. The click area is worked out from the view width at touch
 * time, not from where the drawable sits. setClearButtonEnabled toggles the feature and refreshes
 * the icon at once.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaltatia.foundation.Logger;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.DensityUtils;

public abstract class TPAbstractCommonEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    /**
     * Sizes in dp, turned into pixels with DensityUtils.dp2px wherever they are used.
     */
    private static final int CLEAR_BUTTON_WIDTH = 40;
    private static final int CLEAR_BUTTON_HEIGHT = 44;
    protected Drawable clearIcon;
    protected boolean clearButtonEnabled = true;

    private static final String TAG = TPAbstractCommonEditText.class.getSimpleName();

    public TPAbstractCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded before initView, which sets the drawable's bounds.
        clearIcon = context.getResources().getDrawable(R.drawable.selector_edit_text_clear_button);
        initView(context, attrs);
    }

    public TPAbstractCommonEditText(Context context) {
        this(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        Logger.log(TAG,"init");
        clearIcon.setBounds(0, 0, DensityUtils.dp2px(CLEAR_BUTTON_WIDTH), DensityUtils.dp2px(CLEAR_BUTTON_HEIGHT));
        setCursorVisible(true);
        // Puts the cursor after any text the view already has when it is built, for example text
        // set from attributes.
        setSelection(this.getText().length());
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Removing the icon sets all four compound drawables to null, so any left, top or bottom
     * drawable set elsewhere is cleared too.
     */
    protected void updateClearIcon() {
        if (length() >= 1 && clearButtonEnabled) {
            if (hasFocus()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setClearButtonEnabled(boolean clearButtonEnabled) {
        // Does nothing if the value is unchanged, so the icon is not refreshed without need.
        if (this.clearButtonEnabled != clearButtonEnabled) {
            this.clearButtonEnabled = clearButtonEnabled;
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearButtonEnabled && clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable, so a tap is only handled while the clear icon is
            // actually on screen.
            if (getCompoundDrawables()[2] != null) {
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();

                Rect rect = new Rect();

                // The visible rect supplies the vertical range; the horizontal range is then
                // replaced by the rightmost CLEAR_BUTTON_WIDTH dp. For example, with width 1080
                // and dp2px(40) giving 120, x from 960 up to 1079 counts, because Rect.contains
                // excludes the right edge.
                getLocalVisibleRect(rect);

                rect.right = getWidth();
                rect.left = rect.right - DensityUtils.dp2px(CLEAR_BUTTON_WIDTH);

                Logger.log(TAG,"!!! onTouchEvent # eventX = " + eventX + "; eventY = " + eventY + "; rect(left, right, top, bottom) = (" + rect.left + ", " + rect.right + ", " + rect.top + ", " + rect.bottom + "); width = " + getWidth());

                if (rect.contains(eventX, eventY)) {
                    setText("");
                    requestFocus();
                    // The event is turned into a cancel before super sees it, so the base edit
                    // text handles it as an aborted gesture rather than a normal release.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }


}
