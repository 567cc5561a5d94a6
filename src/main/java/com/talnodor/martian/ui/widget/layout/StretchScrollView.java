/*
 * ScrollView with an elastic over-pull. While its own scroll position sits at the top or bottom,
 * vertical finger movement shifts the first child's contents by 0.4 of the drag through that
 * child's scroll offset. On release, a Handler steps that offset back to 0 every 20 ms.
 * onInterceptTouchEvent takes a gesture away from the children once its vertical travel since the
 * down event passes 20px. onTouchEvent runs each event through handleTouch before the normal
 * ScrollView handling. The platform over-scroll glow is turned off so only this effect shows.
 */
package com.talnodor.martian.ui.widget.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.talnodor.martian.utils.LogUtils;

/**
 * 仿原生弹性ScrollView
 * <p>
 * 通过拦截滚动事件 设置scrollview的scrollY
 */
public class StretchScrollView extends ScrollView {
    private final static int MSG_SCROLL = 0x01;
    /**
     * The pull is applied only while the child's offset is strictly inside ±900; one step can
     * cross the limit, and pulling then stops.
     */
    private final static int MAX_SCROLL_DISTANCE = 900;
    //拉弹比例
    private final static float DAMPING_FACTOR = 0.4f;
    float downX;          // 用户按下时的X坐标
    float downY;          // 用户按下时的Y坐标

    float deltaX;          // 水平滑动距离
    float deltaY;          // 垂直滑动距离

    private View contentView;
    private float lastY;

    private boolean isScrollingBack = false;         // 是否正在回到默认位置
    /**
     * Child offset being animated back to 0; scrollStep is the amount removed per tick, one tenth
     * of the offset at release.
     */
    private int releaseOffset = 0;
    private int scrollStep = 0;
    private Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(MSG_SCROLL == msg.what){
                // Stops rescheduling once the offset reaches 0, or when a new pull has cleared
                // isScrollingBack.
                if(releaseOffset != 0 && isScrollingBack){
                    releaseOffset -= scrollStep;
                    // Clamps overshoot to 0. For example, a release at 95 gives a step of 9 and
                    // offsets 86, 77 … 14, 5; the next value, -4, becomes 0, after 11 ticks.
                    if( (scrollStep < 0 && releaseOffset > 0)
                            || (scrollStep > 0 && releaseOffset < 0) ){
                        releaseOffset = 0;
                    }
                    contentView.scrollTo(0, releaseOffset);
                    sendEmptyMessageDelayed(MSG_SCROLL, 20);
                }
            }
        }
    };

    public StretchScrollView(Context context) {
        super(context);
        initScrollMode();
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollMode();
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollMode();
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // Positive when the finger moves up, because y decreases as it does.
                int distance = (int) (lastY - currentY);
                lastY = currentY;

                // 当ScrollView滚动到顶部或者底部时候开始拉弹效果
                if (isAtEdge()) {
                    // 在最大拉伸距离内按阻尼比例移动内容
                    int scrollY = contentView.getScrollY();
                    if (scrollY < MAX_SCROLL_DISTANCE && scrollY > -MAX_SCROLL_DISTANCE) {
                        // For example, a 50px drag moves the content by (int)(50 × 0.4) = 20px.
                        int delta = (int) (distance * DAMPING_FACTOR);
                        contentView.scrollBy(0, delta);

                        // A new pull stops a running spring-back; the Handler quits on its next
                        // tick.
                        isScrollingBack =false;
                    }
                }
                break;


            case MotionEvent.ACTION_UP:
                // 松手后分步回弹到默认位置
                releaseOffset = contentView.getScrollY();
                if(releaseOffset != 0 ){
                    isScrollingBack =true;
                    // For example, an offset of -37 gives a step of (int)(-3.7) = -3. Offsets
                    // smaller than 10 in size would give 0, so the step is forced to ±1 so the
                    // animation can still reach 0.
                    scrollStep = (int) (releaseOffset/10.0f);
                    if (scrollStep == 0) {
                        scrollStep = releaseOffset > 0 ? 1 : -1;
                    }
                    scrollHandler.sendEmptyMessage(MSG_SCROLL);
                }
                break;
        }
    }

    private void initScrollMode() {
        // 关闭系统自带的越界效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 判断ScrollView是否滚动到顶部或者底部
     *
     * @return boolean型数据，true表示顶部或者底部，false表示正常
     */
    private boolean isAtEdge() {
        // Edge means this ScrollView's own scroll is at 0 or at the child height minus the view
        // height. If the child is shorter than the view, that difference is negative, so only 0
        // matches.
        int scrollViewMeasuredHeight = contentView.getMeasuredHeight();
        int scrollViewHeight = getHeight();

        int distance = scrollViewMeasuredHeight - scrollViewHeight;

        int scrollY = getScrollY();
        return  (scrollY == 0 || scrollY == distance);
    }

    @Override
    protected void onFinishInflate() {
        // Keeps the first child as the view whose offset is stretched. With no child, contentView
        // stays null and onTouchEvent skips the stretch.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        } else {
            super.onFinishInflate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // handleTouch ignores ACTION_DOWN, so the starting y for the move deltas is recorded here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }

        /*纵向滑动超过阈值时拦截事件，避免与子View的滑动冲突*/
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                this.deltaX= event.getX() - this.downX;
                this.deltaY = event.getY() - this.downY;
                break;

            case MotionEvent.ACTION_DOWN:
                // Reset on each down so the 20px check measures only the current gesture.
                this.deltaY = 0;
                this.downX = event.getX();
                this.downY = event.getY();
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        // deltaY keeps its last value through up and cancel until the next down resets it.
        if (deltaY > 20.0f || deltaY < -20.0f) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception from the stretch or from ScrollView is logged, and the event is reported
        // as not handled.
        try {
            if (contentView != null) {
                handleTouch(event);
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }
}
