/*
 * Shows two FixTypeFragment pages in a ViewPager under a MagicIndicator tab strip with two titles,
 * and keeps a reference to the selected page so it can be reloaded. initView builds the adapter
 * and titles and restores or creates both fragments. setupFragments then gives each fragment its
 * "id" argument and wires the indicator, and a page-change listener tracks the selected page.
 * currentFragment is the shared state: it starts as the first page, changes on each page
 * selection, and is reloaded in onResume and on an event with code 100. onSaveInstanceState stores
 * both fragments under fixed tags so a recreated activity can fetch the same instances back.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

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
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row,
        titleText = "报修历史", titleColor = R.color.black)
public class FixTypeActivity extends BaseActivity {

    /**
     * Keys used by onSaveInstanceState to store the fragments and by initView to fetch them back,
     * and also passed to pagerAdapter.addPage; if the keys differ between saving and restoring,
     * restore creates new fragments.
     */
    private static final String fragmentTag1 = "fixTypeFragment1";
    private static final String fragmentTag2 = "fixTypeFragment2";
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Tab titles; their count sets both the indicator's tab count and the off-screen page limit,
     * so it must match the two pages added in setupFragments.
     */
    List<String> titles = new ArrayList<>();
    private FixTypeFragment fragment1;
    private FixTypeFragment fragment2;
    /**
     * Page that refreshCurrentFragment and onResume reload; initView sets it to fragment1 and each
     * page selection replaces it.
     */
    private FixTypeFragment currentFragment;
    /**
     * Intent "id" as a decimal string, "0" when the extra is absent.
     */
    private String typeId;

    private HomePagerAdapter pagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化 fragments
     */
    private void setupFragments() {

        // Each page receives its "id" argument, 0 or 1, which FixTypeFragment passes to
        // ProjectApi.loadFixTypes and FixTypeAdapter.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 0);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 1);

        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        pagerAdapter.addPage(fragment1, fragmentTag1);
        pagerAdapter.addPage(fragment2, fragmentTag2);

        // With two titles the limit is 2, so both pages stay created and neither is torn down
        // while swiping between them.
        viewpager.setOffscreenPageLimit(titles.size());
        setupMagicIndicator(titles);
        viewpager.setAdapter(pagerAdapter);

    }

    /**
     * Builds a tab strip sized to titleList, with a line under the selected title and tabs that
     * switch the ViewPager when clicked.
     */
    private void setupMagicIndicator(List<String> titleList) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs over the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24dp width set below rather than at the
                // title or tab width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Clicking a title selects its page; the ViewPager then fires onPageSelected,
                // which moves the indicator and reloads that page.
                simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Puts a divider between each pair of titles; the blank ColorDrawable only adds a gap,
        // 15dp wide, through its intrinsic width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(FixTypeActivity.this, 15);
            }
        });

        // This helper gets its own page-change listener, so page changes reach the indicator both
        // here and through the listener added in initView.
        final FragmentContainerHelper indicatorHelper = new FragmentContainerHelper(magic_indicator);
        // Overshoot tension 2.0 makes the indicator pass its target and settle back within the 300
        // ms duration.
        indicatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
        indicatorHelper.setDuration(300);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorHelper.handlePageSelected(position);
            }
        });
    }


    /**
     * Reloads the selected page with an empty query; currentFragment is set in initView, so this
     * must not run before it.
     */
    private void refreshCurrentFragment() {
        currentFragment.refreshData("");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fix_type);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // With extra id 3, typeId becomes "3"; with no extra it becomes "0".
        typeId = "" + getIntent().getIntExtra("id", 0);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Clearing first means a repeated initView still leaves exactly two titles.
        titles.clear();
        titles.add("维修中");
        titles.add("已完成");

        // On recreation the fragment manager returns the fragments saved under the tags, and any
        // missing one is replaced by a new one, so both fields are non-null before setupFragments
        // runs.
        if (savedInstanceState != null) {
            fragment1 = (FixTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, fragmentTag1);
            fragment2 = (FixTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, fragmentTag2);
            if (fragment1 == null)
                fragment1 = new FixTypeFragment();
            if (fragment2 == null)
                fragment2 = new FixTypeFragment();
        } else {
            fragment1 = new FixTypeFragment();
            fragment2 = new FixTypeFragment();
        }

        // Setting the adapter does not fire onPageSelected for the first page, so the starting
        // page is recorded here.
        currentFragment = fragment1;

        setupFragments();

        // Forwards scroll progress, selection and scroll state to the indicator so its line
        // follows the swipe.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);

                // The adapter returns the page at this position, and that page is reloaded each
                // time it becomes selected, so switching tabs fetches its list again.
                currentFragment = (FixTypeFragment) pagerAdapter.getItem(position);
                currentFragment.refreshData("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Handles Basebean events on the main thread; code 100 reloads the current page and any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean bean) {
        if (bean.getCode() == 100) {
            // 刷新当前
            refreshCurrentFragment();
        }
    }

    /**
     * Reloads the current page on each return to the foreground, for example after a screen opened
     * from a list item closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers onResume being called before initView has assigned a fragment.
        if (currentFragment != null)
            currentFragment.refreshData("");
    }

    /**
     * Stores each non-null fragment under its tag so that initView can get the same instances back
     * from the fragment manager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (fragment1 != null) {
            getSupportFragmentManager().putFragment(outState, fragmentTag1, fragment1);
        }
        if (fragment2 != null) {
            getSupportFragmentManager().putFragment(outState, fragmentTag2, fragment2);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the intent id string set in initView, or null before initView has run.
     */
    public String getTypeId() {
        return typeId;
    }
}
