/*
 * Full-screen image preview. The caller passes an image path in the intent extra "path", and the
 * activity loads it into a zoomable image view with a placeholder drawable. A tap on the image
 * closes the screen. The activity uses no presenter and registers every listener it needs in
 * initView.
 */
package com.talnolio.mobile.android.ui.splash;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.ZZoomImageView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.glide.GlideUtils;

@NavigationBarConfig(
        backgroundColor = R.color.black,
        titleText = "图片预览",
        titleColor = R.color.black
)
public class ScanImageActivity extends BaseActivity {

    private String imagePath;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_info)
    ZZoomImageView imageInfo;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_scan_image);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Forces the window to match its parent in both width and height, so the preview covers
        // the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A missing "path" extra gives null, and that null is passed to the image loader
        // unchanged.
        imagePath = getIntent().getStringExtra("path");
        GlideUtils.loadImage(MartianApp.getContext(), imagePath, R.drawable.image_task_photo_bg, imageInfo);
        // The zoom view's tap callback finishes the activity, which is how the user leaves the
        // preview.
        imageInfo.setListener(new ZZoomImageView.ZoomListener() {
            @Override
            public void onTap() {
                finish();
            }
        });
    }

    /**
     * Left empty because the only listener is set in initView.
     */
    @Override
    protected void initListener() {

    }

}
