/*
 * Plays the video named by the "path" intent extra in a MediaPlayerScan under a navigation bar.
 * The player's full-screen callback swaps between a portrait layout with a visible bar and a
 * landscape full-screen layout. onConfigurationChanged adjusts the player after rotation, and back
 * navigation leaves full screen before it finishes the activity. The player is reset on stop and
 * destroyed on destroy.
 */
package com.talnolio.mobile.android.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.MediaPlayerScan;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ScreenUtils;

@NavigationBarConfig(titleText = "视频预览", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class VideoScanActivity extends BaseActivity {

    @BindView(R.id.media_palyer)
    MediaPlayerScan media_palyer;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * mContext must be an Activity, or the cast throws. Returns the default display's width in
     * pixels for the current orientation.
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_scan);
        NavigationBarUtils.initNavigationBar(this,navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The play URL is set and the player revealed 300 ms after setup.
        media_palyer.postDelayed(new Runnable() {
            @Override
            public void run() {
                media_palyer.setPlayUrl(getIntent().getStringExtra("path"));
                media_palyer.setVisibility(View.VISIBLE);
            }
        }, 300);

        media_palyer.setOnisLandscapeFullScreen(new MediaPlayerScan.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean fullScreen) {
                if (fullScreen) {
                    // Entering full screen hides the status bar, sizes the player to the screen
                    // height, forces landscape and hides the navigation bar.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
                    media_palyer.setLayoutParams(params);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    navigationbar.setVisibility(View.GONE);
                } else {
                    // Leaving full screen restores the bar, the window flags, a wrap-content
                    // height and portrait orientation.
                    navigationbar.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    media_palyer.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void finishWithFadeAnimation() {
        // While in full screen, back only toggles orientation and the activity stays open.
        if (media_palyer.isFullScreenMode()) {
            media_palyer.toggleScreenOrientation();
        } else {
            super.finishWithFadeAnimation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than from newConfig.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            media_palyer.setLayoutParams(params);
        } else {
            media_palyer.setheight(0.0F);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        media_palyer.resetPlayer();
        media_palyer.destroyPlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_UNKNOWN is handled here. In full screen the player leaves landscape at a
        // height of a third of the screen width, so a 1080-pixel width gives 360. The method
        // returns false even then, and every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if (media_palyer.isFullScreenMode()) {
                media_palyer.toggleScreenOrientation();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, (int) (getScreenWidth(this) * 2f / 6f));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                media_palyer.setLayoutParams(params);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the player every time the activity stops; onDestroy resets again before
        // destroying it.
        media_palyer.resetPlayer();
    }
}
