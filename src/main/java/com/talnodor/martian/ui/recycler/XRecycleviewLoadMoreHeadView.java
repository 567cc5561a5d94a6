/*
 * Uses the height of an inner container as the header's visible height, starting at zero. A caller
 * feeds finger travel to onMove, which grows or shrinks that height and switches the state between
 * normal and release-to-refresh around refreshHeight. releaseAction then either starts refreshing
 * and holds the header at refreshHeight, or collapses it. refreshComplete closes it and puts the
 * state back to normal.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built-in pull-to-refresh header of XRecycleview: it opens as the list is pulled down and asks
 * for a refresh when released past its full height.
 */
public class XRecycleviewLoadMoreHeadView extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;

    private final LinearLayout container;
    private final TextView statusText;
    private final int refreshHeight;
    private int status = STATE_NORMAL;

    public XRecycleviewLoadMoreHeadView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Threshold of 60dp in pixels; at density 2.0 this is 120px.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        statusText.setTextColor(Color.parseColor("#999999"));
        container.addView(statusText);
        // The container starts at height 0, so the header stays hidden until onMove opens it.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public int getStatus() {
        return status;
    }

    public void setState(int state) {
        status = state;
        if (state == STATE_REFRESHING) {
            statusText.setText("正在刷新...");
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            statusText.setText("释放立即刷新");
        } else {
            statusText.setText("下拉刷新");
        }
    }

    public int getVisibleHeight() {
        return container.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        // Clamps at 0, so pushing up past closed cannot give a negative height.
        params.height = Math.max(height, 0);
        container.setLayoutParams(params);
    }

    /**
     * Opens or closes the header by the finger's travel.
     */
    public void onMove(float delta) {
        // Upward moves are ignored while the header is closed, so scrolling the list up does not
        // touch it.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // While refreshing, the finger still resizes the header but the state is left alone;
            // otherwise, with a 120px threshold, 100px open plus a delta of 30 gives 130 and
            // switches to release-to-refresh.
            if (status < STATE_REFRESHING) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * On release: true when the header was pulled past its full height and now refreshes; it
     * stays open while refreshing and closes otherwise.
     */
    public boolean releaseAction() {
        if (getVisibleHeight() == 0) {
            return false;
        }
        boolean refresh = false;
        if (getVisibleHeight() > refreshHeight && status < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        // A header that was already refreshing snaps back to refreshHeight even when released
        // below it, and returns false, so no second refresh is asked for.
        setVisibleHeight(status == STATE_REFRESHING ? refreshHeight : 0);
        return refresh;
    }

    public void refreshComplete() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
