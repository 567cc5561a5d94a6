/*
 * Hosts the app's main screen: five fragments in a ViewPager2 that cannot be swiped, switched only
 * through a bottom navigation bar. initView adds each fragment and its bar item together, so a
 * fragment's index equals its bar position, and initListener uses that equality to turn a selected
 * bar position into the same pager page. initData checks for an app update, asks the server for
 * this version's tip dialog, and opens a page saved by a push notification. showCommunity lets
 * other code select the video tab on the bar.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.ui.job.JobInfoActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomeFragmentStateAdapter;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.TipsDialog;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the tabs home, videos, publish, messages and mine, switched by the bottom bar.
 */
public class HomeActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private BottomNavigationBar bottomBar;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in a field, unlike the other tabs, so showCommunity can find its index in fragments.
     */
    private final HomeVideoFragment videoFragment = new HomeVideoFragment();

    /**
     * Opens the home screen as the only screen of the app.
     */
    public static void launch() {
        // Uses the application context, so the screen can be started without an activity at hand.
        // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK removes
        // every screen already in the task.
        Intent intent = new Intent(MartianApp.getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MartianApp.getContext().startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        viewPager = findViewById(R.id.view_pager);
        bottomBar = findViewById(R.id.bottom_navigation_bar);
        // Swiping is off, so the page changes only when the bottom bar selects a tab, and the bar
        // and the pager stay in step.
        viewPager.setUserInputEnabled(false);
        // The order of these calls sets both the page index and the bar position; for example,
        // index 1 is the video tab.
        addTab(new HomeCFragment(), R.drawable.tab_home, "首页");
        addTab(videoFragment, R.drawable.tab_video, "视频");
        addTab(new HomeVideoAddFragment(), R.drawable.tab_publish, "发布");
        addTab(new NewsFragment(), R.drawable.tab_news, "消息");
        addTab(new MineCFragment(), R.drawable.tab_mine, "我的");
        viewPager.setAdapter(new HomeFragmentStateAdapter(this, fragments));
        // With five tabs the limit is 5, so every page stays alive and switching tabs does not
        // recreate fragments. Math.max keeps the limit at 1 or more, since ViewPager2 rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomBar.setActiveColor(R.color.main_color).setInActiveColor(R.color.color666666);
        // Called last, after the five items, mode, style and colours are set, so the bar is built
        // with all of them.
        bottomBar.initialise();
    }

    /**
     * Adding the page and its bar item in one call is what keeps fragment index and bar position
     * equal.
     */
    private void addTab(Fragment fragment, int iconRes, String title) {
        fragments.add(fragment);
        bottomBar.addItem(new BottomNavigationItem(iconRes, title));
    }

    @Override
    protected void initData() {
        checkAppUpdateSilently(true);
        showTips();
        openPushTarget();
    }

    /**
     * The server's tip for this version (an image that links to a page of the app), once per start.
     */
    private void showTips() {
        String version;
        try {
            // The installed versionName, for example 1.2.0, is sent so the server can pick the tip
            // for that version; if it cannot be read, no tip is requested.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        VideoRepository.getTips(version, new HttpCallback<TipsBean>() {
            @Override
            public void onNext(TipsBean tipsBean) {
                // The reply comes in after the request, by which time the activity may be
                // finishing; no dialog is shown then, and none is shown for a null reply.
                if (tipsBean == null || isFinishing()) {
                    return;
                }
                TipsDialog dialog = new TipsDialog(HomeActivity.this);
                dialog.showTip(tipsBean);
                dialog.show();
            }

            // A failed request shows nothing.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * A screen opened from a push (WebActivity, JobInfoActivity, MoreVideoActivity with a "jpush"
     * extra) leaves its page in key_jpush_type / key_jpush_param: it is opened once more from here.
     */
    private void openPushTarget() {
        // The flag makes a push target open only once: it is cleared before the target opens, so a
        // later start of this screen does not open it again.
        if (!PreferenceUtils.getBoolean(R.string.key_has_jpush)) {
            return;
        }
        PreferenceUtils.putBoolean(R.string.key_has_jpush, false);
        String param = PreferenceUtils.getString(R.string.key_jpush_param);
        // Type 1 passes param as jobId to JobInfoActivity, 2 as videoId to MoreVideoActivity and 3
        // as webUrl to WebActivity; for any other type the flag is still cleared and nothing
        // opens.
        switch (PreferenceUtils.getInt(R.string.key_jpush_type)) {
            case 1:
                ActivityUtils.startActivity(JobInfoActivity.class, intent -> intent.putExtra("jobId", param));
                break;
            case 2:
                ActivityUtils.startActivity(MoreVideoActivity.class, intent -> intent.putExtra("videoId", param));
                break;
            case 3:
                ActivityUtils.startActivity(WebActivity.class, intent -> intent.putExtra("webUrl", param));
                break;
        }
    }

    @Override
    protected void initListener() {
        bottomBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // false switches pages without the scroll animation, which would otherwise slide
                // through the pages in between.
                viewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * 我的社区: the video tab.
     */
    public void showCommunity() {
        // indexOf gives position 1, because videoFragment was the second tab added.
        bottomBar.selectTab(fragments.indexOf(videoFragment));
    }
}
