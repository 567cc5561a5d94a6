/*
 * Null-tolerant setters for visibility, enabled state, text, background colour and image. Null
 * views are skipped silently, so callers can pass views that may not exist in the current layout.
 */
package com.talnolio.mobile.android.ui.tplink.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class ViewUtils {

    public static void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) {
                // Hidden views use GONE rather than INVISIBLE, so they also give up their layout
                // space.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewsEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                // The enabled state also sets the alpha, half for disabled and full for enabled,
                // which replaces any alpha the view had.
                view.setEnabled(enabled);
                if (enabled) {
                    view.setAlpha(1.0f);
                } else {
                    view.setAlpha(0.5f);
                }
            }
        }
    }

    public static void setViewText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setViewBackground(View view, @ColorInt int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void setViewImageRes(ImageView view, @DrawableRes int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
