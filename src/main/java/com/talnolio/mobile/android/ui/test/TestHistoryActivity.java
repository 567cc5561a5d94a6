/*
 * Hosts three history pages in a ViewPager, with a MagicIndicator tab strip above them. initView
 * adds the fragments to a HomePagerAdapter and fills titles in the same order, so tab i and page i
 * refer to the same entry. It then builds the indicator and attaches the adapter. Tab clicks move
 * the pager. Pager events move the indicator through two listeners: one forwards scroll, selection
 * and state changes to the indicator, and the other drives a FragmentContainerHelper animation.
 * Selecting page 1 makes TestMineFragment reload.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;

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

@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "测评历史记录",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class TestHistoryActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    private TestOthersFragment othersFragment;
    private TestRewardFragment rewardFragment;
    /**
     * Kept as fields so the pager listener in initView can call mineFragment.loadData when the
     * page changes.
     */
    private TestMineFragment mineFragment;
    /**
     * Filled in initView before setupIndicator. The navigator adapter's getCount and
     * getTitleView read this same list.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    private void setupIndicator(final List<String> titles) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the strip instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the list passed in, which here holds the three titles added
                // in initView.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                // index runs from 0 to getCount()-1, so titles.get(index) stays in range.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                // A click only moves the pager. The indicator then follows through the pager
                // listeners, not through this click.
                simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10);
                // dip2px converts dp to pixels for the screen density. For example, 24dp on a
                // density-3 screen gives 72px.
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            private void selectTab(final int index, View view) {
                viewpager.setCurrentItem(index);
            }

        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE puts dividers only between titles, so three titles get two 15dp gaps
        // and none at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing. Only its reported width matters, which
        // makes it a blank spacer.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(TestHistoryActivity.this, 15);
            }
        });
        // The helper animates the indicator on page selection, using an overshoot curve over 300
        // ms.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2f));
        helper.setDuration(300);
        // This listener is added alongside the one in initView, and both run on each page
        // selection.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                helper.handlePageSelected(position);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_history);
        final HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        othersFragment = new TestOthersFragment();
        rewardFragment = new TestRewardFragment();
        mineFragment = new TestMineFragment();
        // The page order here must match the title order below: position 0 is othersFragment, 1 is
        // mineFragment and 2 is rewardFragment.
        adapter.addPage(othersFragment, "TestOthersFragment");
        adapter.addPage(mineFragment, "mineFragment1");
        adapter.addPage(rewardFragment, "rewardFragment");
        titles.add("投票记录");
        titles.add("被投记录");
        titles.add("中奖记录");
        // Called before setAdapter, so the indicator is built from titles, not from the adapter.
        setupIndicator(titles);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int currentItem) {
                magic_indicator.onPageSelected(currentItem);
                // Position 1 is mineFragment, which reloads its list each time it is selected.
                // Positions 0 and 2 do no extra work here.
                if (currentItem == 0) {
                } else if (currentItem == 1) {
                    mineFragment.loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // With three pages, a limit of 3 keeps every page alive, so fragments are not torn down
        // when swiping between them.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bar styling is applied again after returning from another
        // screen.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    }
}
