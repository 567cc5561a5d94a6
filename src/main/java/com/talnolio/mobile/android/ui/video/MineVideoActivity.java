/*
 * Shows the user's videos in three tabs, one MineVideoFragment per review status, with a
 * MagicIndicator tab strip kept in step with the ViewPager. initView builds the titles and
 * fragments and hands the titles to initMagicIndicator. It then attaches the adapter and a
 * listener that forwards scroll events to the indicator and reloads the selected fragment. Tapping
 * a title moves the pager, and paging moves the indicator, so either side keeps them in sync.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc =
        R.mipmap.image_back_row, titleText = "我的视频", titleColor = R.color.black)
public class MineVideoActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.image_back)
    ImageView image_back;


    /**
     * Tab labels in page order; a title's index is also the type its fragment receives, so
     * reordering this list changes which list each tab loads.
     */
    List<String> tabTitles = new ArrayList<>();


    /**
     * Links the tab strip to viewpager in both directions: title clicks set the current page, and
     * a page listener animates the indicator through a FragmentContainerHelper.
     */
    private void initMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the few fixed titles across the strip's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Titles and pages only line up while this list matches the pager adapter's page
                // count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                titleView.setText(titles.get(index));
                titleView.setTextSize(16f);

                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(final int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The ColorDrawable has no colour set, so it only adds a 15dp gap, and only between
        // titles, never before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MineVideoActivity.this, 15.0);
            }
        });
        // The helper animates the indicator to the new page over 300 ms with an overshooting
        // curve, and it learns of page changes only through handlePageSelected below.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void onImageBackClick(Object o) throws Exception {
        finish();
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> {
            onImageBackClick(o);
        }, image_back);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout comes first because layout_title and the pager used below live in it.
        setContentView(R.layout.activity_mine_video);

        NavigationBarUtils.initNavigationBar(this, layout_title);
        StatusBarUtils.setLightMode(this, true);

        tabTitles.add("审核中");
        tabTitles.add("已通过");
        tabTitles.add("已拒绝");
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        // Each fragment gets its index as "type" (0, 1 or 2), which it sends to the server and
        // uses to decide what a row tap does.
        for (int i = 0; i < tabTitles.size(); i++) {
            Fragment fragment = new MineVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            adapter.addPage(fragment, "MineVideoFragment" + i);
        }
        // Called before setAdapter, so the indicator's listener is registered ahead of the one
        // added below, and both see every page change.
        initMagicIndicator(tabTitles);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Selection also reloads that tab's list; only type 0 loads on creation, so this
                // is how the other tabs first get data, and each revisit refetches, e.g. swiping
                // to index 2 refreshes the fragment built with type 2.
                magic_indicator.onPageSelected(position);
                ((MineVideoFragment) adapter.getItem(position)).refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // With three pages, a limit of 3 keeps every created fragment alive, so switching tabs
        // does not rebuild their views.
        viewpager.setOffscreenPageLimit(3);
    }


}
