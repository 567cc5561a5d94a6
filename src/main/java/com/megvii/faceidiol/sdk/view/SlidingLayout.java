/*
 * Wraps an activity's content so it can be dismissed by dragging right from the left edge.
 * attachToActivity moves the window decor's first child into this layout and adds the layout to
 * the decor. The touch methods then move the content through a negative scrollX. On release, a
 * Scroller animates it either back to 0 or fully off to the right, after which computeScroll
 * finishes the activity. A shadow drawable is painted just left of the content so it trails the
 * content's edge while it slides.
 */
package com.megvii.faceidiol.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.talnolio.mobile.android.R;

public class SlidingLayout extends FrameLayout {
    /**
     * Set only by attachToActivity, and computeScroll calls finish on it, so attachment must come
     * before a close animation ends.
     */
    private Activity activity;
    private Scroller scroller;
    private Drawable shadowDrawable;
    private int shadowWidth;

    /**
     * Two sets of gesture coordinates: the intercept fields track the gesture while children still
     * receive events, and the touch fields track it once this layout handles events itself.
     */
    private int interceptDownX;
    private int interceptLastX;
    private int interceptLastY;

    private int touchDownX;
    private int touchLastX;
    private int touchLastY;
    private boolean isDragging = false;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    /**
     * Animates over 300 ms from the current offset back to 0; for example, from -200 the delta is
     * +200.
     */
    private void scrollBack() {
        int startX = getScrollX();
        int startY = 0;
        int dx = -getScrollX();
        int dy = 0;
        int duration = 300;
        scroller.startScroll(startX, startY, dx, dy, duration);
        invalidate();
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.idcard_cn_left_shadow);
        // Shadow width is the display density truncated to an int, times 16: a density of 2.75
        // gives 2 * 16 = 32 pixels.
        int width = (int) getResources().getDisplayMetrics().density;
        shadowWidth = width * 16;
    }

    private void drawShadow(Canvas canvas) {
        // Translating by -shadowWidth places the shadow just left of x 0, the content's left edge,
        // so it shows as the content scrolls right. Save and restore keep the shift from affecting
        // later drawing.
        shadowDrawable.setBounds(0, 0, shadowWidth, getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    private void scrollClose() {
        int startX = getScrollX();
        int startY = 0;
        // The target is -width, with the content fully off screen: from -600 in a 1080-wide
        // layout, dx is 600 - 1080 = -480.
        int dx = -getScrollX() - getWidth();
        int dy = 0;
        int duration = 300;
        scroller.startScroll(startX, startY, dx, dy, duration);
        invalidate();
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The decor's first child is removed before it is added here, since a view can have only
        // one parent; this layout is then added to the decor in its place.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        addView(child);
        decor.addView(this);
    }

    @Override
    public void computeScroll() {
        // Each animation step scrolls and requests another redraw. Once the Scroller is done, an
        // offset of a full width or more means the close animation ran, so the activity is
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else if (-getScrollX() >= getWidth()) {
            activity.finish();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The shadow is drawn after the children so it is not hidden under them.
        drawShadow(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int curX = (int) ev.getX();
        int curY = (int) ev.getY();
        boolean intercept = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = curX;
                interceptLastX = curX;
                interceptLastY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = curX - interceptLastX;
                int dy = curY - interceptLastY;
                // The edge zone is the leftmost tenth of the width, 108 pixels for 1080; the
                // integer division happens before the conversion to float.
                float slop = getWidth() / 10;
                // Takes over the gesture only when it began in that zone and the last step moved
                // more sideways than up or down; returning true sends the rest of the gesture to
                // onTouchEvent.
                if (interceptDownX < slop
                        && Math.abs(dx) > Math.abs(dy)) {
                    intercept = true;
                }
                interceptLastX = curX;
                interceptLastY = curY;
                break;
            case MotionEvent.ACTION_UP:
                interceptLastX = interceptLastY = interceptDownX = 0;
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = curX;
                touchLastX = curX;
                touchLastY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = curX - touchLastX;
                int dy = curY - touchLastY;
                float slop = getWidth() / 10;
                if (!isDragging && touchDownX < slop
                        && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The delta is reversed so a finger moving right gives a negative scroll,
                    // pushing the content right: from -100, a 20-pixel move to the right gives
                    // -120. Any move that would reach 0 or beyond clamps to 0, so the content
                    // never slides left.
                    dx = touchLastX - (int) event.getX();
                    if (getScrollX() + dx >= 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy(dx, 0);
                    }
                }
                touchLastX = curX;
                touchLastY = curY;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                touchLastX = touchLastY = touchDownX = 0;
                // A release past half the width closes, otherwise the content springs back; in a
                // 1080-wide layout an offset of -600 closes, since 600 is not below 540.
                if (-getScrollX() < getWidth() / 2) {
                    scrollBack();
                } else {
                    scrollClose();
                }
                break;
        }
        // Always consumes the event so this layout keeps receiving the rest of the gesture.
        return true;
    }
}
