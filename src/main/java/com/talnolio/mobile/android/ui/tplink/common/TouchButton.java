/*
 * An ImageView that manages its own pressed state from raw touch events and reports each change to
 * a PressCallback. ACTION_DOWN presses the button, and ACTION_UP, ACTION_CANCEL or a move outside
 * the view's bounds releases it. updatePressState is the single place where the state changes. It
 * notifies only on a real flip, so many moves outside the bounds produce one onRelease. The
 * callback may be null, in which case only the drawable state changes.
 */
package com.talnolio.mobile.android.ui.tplink.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Image button that reports press and release to a callback.
 */
@SuppressLint("AppCompatCustomView")
public class TouchButton extends ImageView {
    public static final String TAG = TouchButton.class.getSimpleName();
    private PressCallback callback;

    public interface PressCallback {
        void onRelease(View view);

        void onPress(View view);
    }

    public TouchButton(Context context) {
        this(context, null);
    }

    public TouchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updatePressState(boolean press) {
        // This guard makes onPress and onRelease strictly alternate, even if several release
        // events arrive.
        if (press == isPressed()) {
            return;
        }
        if (press) {
            setPressed(true);
            if (callback != null) {
                callback.onPress(TouchButton.this);
            }
        } else {
            setPressed(false);
            if (callback != null) {
                callback.onRelease(TouchButton.this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so secondary fingers fall into the pointer cases below
        // and are ignored.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN: {
                Log.d(TAG, "ACTION_DOWN");

                // Returning false for DOWN on a disabled view means it receives no further events
                // from that gesture.
                if (!isEnabled()) {
                    return false;
                }

                updatePressState(true);

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // release once the finger leaves the button bounds
                if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
                    // Moving back inside does not press the button again; only a new ACTION_DOWN
                    // does.
                    updatePressState(false);
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                Log.d(TAG, "ACTION_UP");
                updatePressState(false);
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                Log.d(TAG, "ACTION_CANCEL");
                updatePressState(false);
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            default:
                break;
        }

        // Consuming every event keeps the rest of the gesture coming after DOWN.
        return true;
    }

    public void setCallback(PressCallback callback) {
        this.callback = callback;
    }
}
