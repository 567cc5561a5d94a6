/*
 * ImageView subclass that adds no behaviour of its own: each constructor passes its arguments
 * unchanged to the matching ImageView constructor, so the view can be built in code or inflated
 * from XML with or without a default style.
 */
package com.talnodor.martian.ui.widget.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Silences the lint check that asks custom views to extend the AppCompat image view rather than
 * the platform one.
 */
@SuppressLint("AppCompatCustomView")
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ImageView only has the constructor taking defStyleRes from API 21, so this one is limited to
     * that level too.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
