// Stand-in for the Easemob EaseUI avatar view (com.hyphenate.easeui.widget.EaseImageView): an ImageView that keeps its
// shape (0 none, 1 circle, 2 rectangle), corner radius and border settings; the picture is drawn as the ImageView draws it.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseImageView extends ImageView {
    private int shapeType;
    private int radius;
    private int borderWidth;
    private int borderColor;

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }
}
