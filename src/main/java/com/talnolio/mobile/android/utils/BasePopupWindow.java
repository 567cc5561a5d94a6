/*
 * Builds a full-screen, focusable popup with a translucent dark backdrop, and leaves the layout
 * and view setup to subclasses through getLayoutId and initViews. The constructor inflates that
 * layout, wraps it in a ViewHelperImpl, applies the window settings, registers itself as the
 * dismiss listener and only then calls initViews, so subclasses can find their views through
 * viewHolder. Callers may dim the host activity with setBackgroundAlpha, and onDismiss always
 * restores full opacity.
 */
package com.talnolio.mobile.android.utils;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.widget.holder.ViewHelperImpl;

import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.utils.DensityUtils;

import java.util.Locale;

/**
 * PopupWindow 封装基类
 */
public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private final View contentView;

    protected MartianActivity activity;

    private int popupHeight;
    protected ViewHelperImpl viewHolder;

    public BasePopupWindow(MartianActivity activity) {
        super(activity);
        this.activity = activity;
        // getLayoutId runs inside the base constructor, before any subclass field initializers, so
        // it must not depend on subclass fields.
        contentView = View.inflate(activity, getLayoutId(), null);
        viewHolder = new ViewHelperImpl(contentView);
        initPopup();
        setOnDismissListener(this);
        initViews();
    }

    private void initPopup() {
        setOutsideTouchable(true);
        setContentView(contentView);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        //设置半透明背景。
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    /**
     * 设置处理界面背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the popup, so a value such as
        // 0.5f stays in effect until onDismiss resets it to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 获取当前地区
     */
    public Locale getLocale() {
        // Before Android N the single deprecated locale field is read; from N on, the first entry
        // of the locale list is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return activity.getResources().getConfiguration().locale;
        } else {
            return activity.getResources().getConfiguration().getLocales().get(0);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void setPopupHeight(int dp) {
        // Converts dp to pixels, which replaces the MATCH_PARENT height set in initPopup.
        setHeight(DensityUtils.dp2px(dp));
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }
}
