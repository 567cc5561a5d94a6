/*
 * An ImageView that sizes one side from the other. Width is kept fixed when fixedSide is 0. With
 * no explicit ratio, the drawable's intrinsic aspect sets the other side.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AutoRatioImageview extends ImageView {
    /**
     * A negative ratio means the drawable's intrinsic size decides the aspect.
     */
    private float ratio = -1f;

    private int fixedSide = 0;//0-fixed width, 1-fixed height

    public AutoRatioImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRatioImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio < 0) {
            if (getDrawable() == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int ori_width = getDrawable().getIntrinsicWidth();
                int ori_height = getDrawable().getIntrinsicHeight();
                if (fixedSide == 0) {
                    // For example, width 300 with a 400×200 drawable gives a height of 300*200/400
                    // = 150. Integer division truncates, and a zero intrinsic width would throw.
                    setMeasuredDimension(widthSize, widthSize * ori_height / ori_width);
                } else {
                    setMeasuredDimension(heightSize * ori_width / ori_height, heightSize);
                }
            }
        } else {
            if (fixedSide == 0) {
                // With a set ratio, the height is the width times the ratio, truncated, so 300 at
                // 0.5 gives 150.
                setMeasuredDimension(widthSize, (int) (widthSize * ratio));
            } else {
                setMeasuredDimension((int) (heightSize / ratio), widthSize);
            }
        }
    }
}
