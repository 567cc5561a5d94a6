/*
 * Builds the built-in load-more footer by inflating a layout into a centred LinearLayout. setState
 * switches it among three states: loading shows the progress image and loading text, hidden keeps
 * the loading text and removes the footer, and no more data shows an end-of-list text with the
 * progress image hidden.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

public class XRecycleviewRefreshFootView extends LinearLayout {
    //底部View 隐藏
    public static final int STATE_HIDDEN = 1;
    //底部View 加载中
    public static final int STATE_LOADING = 0;
    //RecycleView 没有更多的数据
    public static final int STATE_NO_MORE = 2;
    private TextView statusText;
    private ImageView progressBar;

    public XRecycleviewRefreshFootView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // Full width and content height, so the footer fills a list row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View footView = View.inflate(context, R.layout.foot_recycleview_loadmore, null);
        progressBar = footView.findViewById(R.id.pb_y_recycleview_foot_loadmore_progressbar);
        statusText = footView.findViewById(R.id.tv_y_recycleview_foot_loadmore_status);

        addView(footView);
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(int state) {
        // Any other value leaves the footer unchanged.
        switch (state) {
            case STATE_LOADING:  //正在加载
                progressBar.setVisibility(View.VISIBLE);
                statusText.setText("加载中...");
                setVisibility(View.VISIBLE);
                break;
            case STATE_HIDDEN: //隐藏的
                // The loading text is restored so the next show starts right; the progress image
                // is not touched, so after STATE_NO_MORE it stays hidden until STATE_LOADING.
                statusText.setText("加载中...");
                setVisibility(View.GONE);
                break;
            case STATE_NO_MORE://没有更多数据的
                statusText.setText("我是有底线的..");
                progressBar.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
        }
    }

    public XRecycleviewRefreshFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
