/*
 * Hosts two AttenceLeaveListFragment pages in a ViewPager under a tab strip, with a back button
 * that closes the screen. initView sets the layout, builds the tabs from a two-title list, and
 * gives each fragment the same id from the launching intent plus a type of 0 or 1. Tab clicks move
 * the pager through selectPage. Page-change listeners feed scrolling and selection back to the
 * indicator, so tabs and pages stay in step in both directions.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CheckLeaveActivity extends BaseActivity {
    private AttenceLeaveListFragment firstFragment;
    private AttenceLeaveListFragment secondFragment;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The adapter creates one title view per entry in titles and a single underline indicator; a
     * tab's index is used directly as the pager position.
     */
    private void initTabs(List<String> titles) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            // Only index is used; it goes straight to the pager as the page position.
            private void selectPage(final int index, View v) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // dip2px converts density-independent sizes to pixels for this screen, e.g. 24dp
                // becomes 48px at density 2.
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 24));
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                // index is captured per title, so each tab's click selects its own page.
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // read the title container after setNavigator
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, so two tabs get a single gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable reports no intrinsic width, so overriding it gives each divider a
        // 15dp gap; no color is set, so the gap draws nothing visible.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(CheckLeaveActivity.this, 15);
            }
        });
        // The helper animates the indicator on selection with a 300ms overshoot curve; the page
        // listener below is what drives it.
        net.lucode.hackware.magicindicator.FragmentContainerHelper helper = new net.lucode.hackware.magicindicator.FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2f));
        helper.setDuration(300);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }


    private void onBackClicked(Object o) throws Exception {
        finish();
    }

    @Override
    protected void initListener() {
        // The lambda forwards the click on image_back to onBackClicked, which just closes this
        // screen.
        RxClickUtils.bindClicks((o) -> {
            onBackClicked(o);
        }, image_back);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_leave);
        NavigationBarUtils.initNavigationBar(this, layout_content);
        StatusBarUtils.setLightMode(this, true);
        // The order here fixes the pairing: the first title goes with the type 0 fragment and the
        // second with type 1.
        List<String> list = new ArrayList<>();
        list.add("待办事项");
        list.add("已办事项");
        initTabs(list);

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        firstFragment = new AttenceLeaveListFragment();
        secondFragment = new AttenceLeaveListFragment();
        Bundle bundle = new Bundle();
        // Both fragments receive the same id from the intent, defaulting to 0 when the caller
        // omits it; only type differs between them.
        bundle.putInt("id", getIntent().getIntExtra("id", 0));
        bundle.putInt("type", 0);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", getIntent().getIntExtra("id", 0));
        bundle2.putInt("type", 1);
        firstFragment.setArguments(bundle);
        secondFragment.setArguments(bundle2);

        adapter.addPage(firstFragment, "listFragment1");
        adapter.addPage(secondFragment, "listFragment2");
        viewpager.setAdapter(adapter);
        // Forwards every scroll state, offset and selection to the indicator, so the underline
        // tracks swipes and not only tab clicks.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
            }
        });
        // Up to three pages on each side of the current one stay created, so with two pages
        // neither fragment is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(3);

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
