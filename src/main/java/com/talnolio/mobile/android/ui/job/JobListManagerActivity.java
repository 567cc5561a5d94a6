/*
 * Hosts a three-tab pager of job-management lists, each tab a JobManagerFragment told its status
 * filter through an "id" argument of 1, 2 or 3. initView builds or restores the fragments, hands
 * them to the pager adapter, and wires a tab strip whose titles, underline and selection follow
 * the pager through page-change listeners. Selecting a page makes its fragment current and reloads
 * it, and onResume reloads the current fragment, so each return to this screen refreshes the
 * visible list. The fragments are saved under fixed tags so a recreated activity reuses them.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.config.annotation.AutoRegister;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
@NavigationBarConfig(
        titleText = "招工管理"
        , titleColor = R.color.black
        , backgroundColor = R.color.white
        , leftSrc = R.mipmap.image_back_row
)
public class JobListManagerActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator) MagicIndicator magic_indicator;

    /**
     * Keys under which onSaveInstanceState stores each fragment and initView reads it back. The
     * same strings are passed to the pager adapter with each page.
     */
    private final static String FRAGMENT_TAG_1 = "JobManagerFragment1";
    private final static String FRAGMENT_TAG_2 = "JobManagerFragment2";
    private final static String FRAGMENT_TAG_3 = "JobManagerFragment3";
    /**
     * Tab titles in page order. Its size also sets the offscreen page limit and the tab strip's
     * tab count.
     */
    List<String> titles = new ArrayList<>();

    private HomePagerAdapter pagerAdapter;
    /**
     * currentFragment always points at one of the three pages, and it is the one onResume reloads.
     */
    private JobManagerFragment fragment1, fragment2, fragment3, currentFragment;
    private String intentId;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_manager_list);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Holds the int "id" extra as text. A caller that passes id 7 gives "7", and a missing
        // extra gives "0".
        intentId = getIntent().getIntExtra("id", 0) + "";
        // Replaces the fixed title from the class annotation with the caller's "name" extra.
        navigationbar.setTitle(getIntent().getStringExtra("name"));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Cleared first, so the list holds exactly the three titles added next.
        titles.clear();
        titles.add("全部");
        titles.add("招工中");
        titles.add("已招满");
        // After recreation, fragments stored under the tags are fetched back, and any that were
        // not stored are created fresh.
        if (savedInstanceState != null) {
            fragment1 = (JobManagerFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_1);
            fragment2 = (JobManagerFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_2);
            fragment3 = (JobManagerFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_3);
            if (fragment1 == null) {
                fragment1 = new JobManagerFragment();
            }
            if (fragment2 == null) {
                fragment2 = new JobManagerFragment();
            }
            if (fragment3 == null) {
                fragment3 = new JobManagerFragment();
            }
        } else {
            fragment1 = new JobManagerFragment();
            fragment2 = new JobManagerFragment();
            fragment3 = new JobManagerFragment();
        }
        // The pager starts on page 0, so fragment1 is current until another page is selected.
        currentFragment = fragment1;
        // Must run after the three fragments exist, since it gives them arguments and adds them to
        // the adapter.
        setupFragments();
        // Forwards scroll and selection events to the tab strip so its underline and title colors
        // track swiping. setupIndicator adds a second listener, and both fire on each selection.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                // Reads the fragment back from the adapter by position, so the page order there
                // must match the title order.
                currentFragment = (JobManagerFragment) pagerAdapter.getItem(position);
                // Reloads the newly shown tab every time it is selected, including tabs that were
                // loaded before.
                currentFragment.refreshData();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // The plus icon in the navigation bar opens the job posting screen with no extras, unlike
        // the edit path in JobManagerFragment, which passes a type and an id.
        navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_add_project) {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(JobSendActivity.class);
            }
        });

    }

    /**
     * Gives each fragment its status argument, then registers the pages in tab order. For example,
     * fragment2 gets id 2 and sits at position 1 beside the second title.
     */
    private void setupFragments() {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("id", 3);
        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        fragment3.setArguments(bundle3);
        pagerAdapter.addPage(fragment1, FRAGMENT_TAG_1);
        pagerAdapter.addPage(fragment2, FRAGMENT_TAG_2);
        pagerAdapter.addPage(fragment3, FRAGMENT_TAG_3);
        // With a limit of 3 for three pages, every page stays alive, so switching tabs does not
        // destroy and rebuild a fragment's views.
        viewpager.setOffscreenPageLimit(titles.size());
        // The tab strip is built and attached before the adapter is set on the pager.
        setupIndicator(titles);
        viewpager.setAdapter(pagerAdapter);
    }

    /**
     * Builds the tab strip from titleList: one title view per page, a fixed-size underline, and
     * 15dp gaps between titles.
     */
    private void setupIndicator(final List<String> titleList) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the width set below, 24dp, rather than
                // matching the title or tab width. The line is 2dp tall with rounded ends.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends from the normal color to the selected color as its page
                // is swiped in, and back again as it is swiped out.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title switches the pager. The page listeners then update the strip and
                // reload that page.
                simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return simplePagerTitleView;
            }

            private void selectPage(final int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so with this intrinsic width each
        // divider is a blank 15dp gap between neighbouring titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(JobListManagerActivity.this, 15);
            }
        });
        // Animates the indicator on page selection, a 300ms overshoot, alongside the scroll
        // callbacks wired in initView.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        basebean.getCode();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentFragment != null) {
            currentFragment.refreshData();
        }
    }


    /**
     * Stores the three fragments under their tags so the restore branch in initView can
     * find them; runs before super so they are in the bundle when it is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (fragment1 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_1, fragment1);
        }
        if (fragment2 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_2, fragment2);
        }
        if (fragment3 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_3, fragment3);
        }
        super.onSaveInstanceState(outState);
    }
}
