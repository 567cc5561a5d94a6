package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Square card tile of the file lists (item_upload_file_list): its height follows its width.
 */
public class SidedCardView extends CardView {

    public SidedCardView(Context context) {
        super(context);
    }

    public SidedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is also used as the height, so the card is as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
