package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image tile of the image lists (item_image_list): its height follows its width.
 */
public class SidedImageView extends AppCompatImageView {

    public SidedImageView(Context context) {
        super(context);
    }

    public SidedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is also used as the height, so the image is measured as a square of its
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
