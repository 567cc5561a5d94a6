/*
 * Hosts a four-tab list screen where each tab is a ProjectCheckFragment and the user narrows
 * results by a project chosen from the title bar and by a search keyword. initView builds the
 * tabs, restores fragments kept across recreation, and wires the pager, the tab indicator, the
 * title picker and the search box. Every path that changes the filter or shows the screen again
 * ends in currentFragment.refreshData(projectId, keyword), so projectId and the search text act as
 * shared filter state. setupFragments must run after tabTitles is filled and the fragments exist,
 * because it hands both to the adapter and the indicator.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.ToastUtils;

import app.config.annotation.AutoRegister;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "请选择项目", titleColor = R.color.black)
public class ProjectCheckActivity extends BaseActivity {
    /**
     * Keys used both to save fragments in the instance-state Bundle and as page tags in the
     * adapter, so a saved fragment is found again under the same name.
     */
    private static final String FRAGMENT_TAG_ONE = "checkFragment1";
    private static final String FRAGMENT_TAG_TWO = "checkFragment2";
    private static final String FRAGMENT_TAG_THREE = "checkFragment3";
    private static final String FRAGMENT_TAG_FOUR = "checkFragment4";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * The page whose data is refreshed on search, project change, event or resume; it starts as
     * the first tab and follows onPageSelected.
     */
    private ProjectCheckFragment currentFragment;
    private ProjectCheckFragment fragmentOne, fragmentTwo, fragmentThree, fragmentFour;
    /**
     * Selected project key; stays null until the picker is used, and becomes the empty key when
     * the first picker entry is chosen.
     */
    private String projectId;
    /**
     * Taken from the launching intent's "type" extra and passed unchanged to every tab.
     */
    private String checkType;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        checkType = getIntent().getStringExtra("type");
        navigationbar.setTitle("全部");
        // Created before setupFragments, which adds the pages to it.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        tabTitles.clear();
        tabTitles.add("待处理的");
        tabTitles.add("我发起的");
        tabTitles.add("已处理的");
        tabTitles.add("抄送我的");
        // After recreation the fragment manager still holds the old fragments, so they are fetched
        // back by tag instead of duplicated; any tag that was not saved falls back to a new
        // instance.
        if (savedInstanceState != null) {
            fragmentOne = (ProjectCheckFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_ONE);
            fragmentTwo = (ProjectCheckFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_TWO);
            fragmentThree = (ProjectCheckFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_THREE);
            fragmentFour = (ProjectCheckFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_FOUR);
            if (fragmentOne == null) {
                fragmentOne = new ProjectCheckFragment();
            }
            if (fragmentTwo == null) {
                fragmentTwo = new ProjectCheckFragment();
            }
            if (fragmentThree == null) {
                fragmentThree = new ProjectCheckFragment();
            }
            if (fragmentFour == null) {
                fragmentFour = new ProjectCheckFragment();
            }
        } else {
            fragmentOne = new ProjectCheckFragment();
            fragmentTwo = new ProjectCheckFragment();
            fragmentThree = new ProjectCheckFragment();
            fragmentFour = new ProjectCheckFragment();
        }
        // The first tab is selected by default, so it is the first refresh target.
        currentFragment = fragmentOne;
        setupFragments();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                magic_indicator.onPageSelected(pos);
                // The fragment is read from the adapter by position, which matches tab order
                // because setupFragments adds the four pages in that order.
                currentFragment = (ProjectCheckFragment) pagerAdapter.getItem(pos);
                // Each tab switch reloads the new tab with the current project and keyword, so
                // tabs never show a filter from before the switch.
                currentFragment.refreshData(projectId, search.getText().toString());
            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(pos, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // With four pages this keeps every tab alive offscreen, so switching tabs does not destroy
        // fragment views.
        viewpager.setOffscreenPageLimit(4);
        // Tapping the title loads the project list and shows it in a picker; the loading indicator
        // is closed on both success and error.
        navigationbar.setOnTitleClickListener(v -> {
            showLoading();
            ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                @Override
                public void onNext(List<TotalProjectIdBean> projectIdBeans) {
                    List<BaseConstantBean> list = new ArrayList<>();
                    // The first entry, with an empty key and the label shown on start, stands for
                    // no project filter.
                    BaseConstantBean bean = new TpKeyBean();
                    bean.setKey("");
                    bean.setValue("全部");
                    list.add(bean);
                    for (int i = 0; i < projectIdBeans.size(); i++) {
                        bean = new TpKeyBean();
                        // The "" + prefix turns the id and name into strings, so a null value
                        // becomes the text "null".
                        bean.setKey("" + projectIdBeans.get(i).getProjectId());
                        bean.setValue("" + projectIdBeans.get(i).getProjectName());
                        list.add(bean);
                    }
                    dialogDismiss();
                    if (list.size() == 0) {
                        ToastUtils.show("暂无项目");
                        return;
                    }
                    PickerDialogHelper.getInstance().pickTpKey(ProjectCheckActivity.this
                            , list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(String key, String value) {
                                    navigationbar.setTitle(value);
                                    projectId = key;
                                    search.setText("");
                                    refreshCurrentFragment();
                                }
                            });
                }

                @Override
                public void onError(int status, String errorMassage) {
                    dialogDismiss();
                }
            });
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a refresh; returning true consumes
                // it, while other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentFragment.refreshData(projectId, search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Delivered on the main thread, so touching the views and the fragment here is allowed; only
     * code 100 causes a reload and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        if (basebean.getCode() == 100) {
            currentFragment.refreshData(projectId, search.getText().toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentFragment != null) {
            currentFragment.refreshData(projectId, search.getText().toString());
        }
    }

    /**
     * Titles in tab order; the indicator reads both its count and its labels from this list.
     */
    List<String> tabTitles = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (fragmentOne != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_ONE, fragmentOne);
        }
        if (fragmentTwo != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_TWO, fragmentTwo);
        }
        if (fragmentThree != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_THREE, fragmentThree);
        }
        if (fragmentFour != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_FOUR, fragmentFour);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Gives out the current project filter, null before any pick.
     */
    public String getProjectId2() {
        return projectId;
    }

    /**
     * Each tab gets an "id" from 1 to 4 that tells the shared fragment class which list it shows.
     * projectId has not been set yet at this point, so every fragment starts with a null project
     * and receives later choices through refreshData.
     */
    private void setupFragments() {
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("id", 1);
        bundleOne.putString("projectId", projectId);
        bundleOne.putString("type", checkType);
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("id", 2);
        bundleTwo.putString("projectId", projectId);
        bundleTwo.putString("type", checkType);
        Bundle bundleThree = new Bundle();
        bundleThree.putInt("id", 3);
        bundleThree.putString("projectId", projectId);
        bundleThree.putString("type", checkType);
        Bundle bundleFour = new Bundle();
        bundleFour.putInt("id", 4);
        bundleFour.putString("projectId", projectId);
        bundleFour.putString("type", checkType);
        fragmentOne.setArguments(bundleOne);
        fragmentTwo.setArguments(bundleTwo);
        fragmentThree.setArguments(bundleThree);
        fragmentFour.setArguments(bundleFour);
        pagerAdapter.addPage(fragmentOne, FRAGMENT_TAG_ONE);
        pagerAdapter.addPage(fragmentTwo, FRAGMENT_TAG_TWO);
        pagerAdapter.addPage(fragmentThree, FRAGMENT_TAG_THREE);
        pagerAdapter.addPage(fragmentFour, FRAGMENT_TAG_FOUR);
        setupTabIndicator(tabTitles);
        viewpager.setAdapter(pagerAdapter);
    }

    /**
     * Builds the tab strip: one colored title per entry in titles, a sliding line under the
     * selected one, and gaps between titles.
     */
    private void setupTabIndicator(List<String> titles) {
        //指示器
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the tabs across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        //设置指示器适配器
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            //标题指示器
            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//模式
                indicator.setRoundRadius(10);//圆角半径
                // dip2px scales by screen density, so on a density of 2 the line is 24 × 2 = 48 px
                // wide and 2 × 2 = 4 px high.
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 24d));//线 宽度
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2d));//线 高度
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            //每一项内容布局
            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
                final net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                titleView.setText(titles.get(i));
                titleView.setTextSize(16);
                //点击事件
                final int finalI = i;
                // finalI captures the tab index so a tap moves the pager to that page, and the
                // pager listeners then update the indicator.
                titleView.setOnClickListener(view -> selectPage(finalI, view));
                return titleView;
            }

            private void selectPage(int position, View v) {
                viewpager.setCurrentItem(position);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//分隔符显示位置
        //分隔符drawable
        ColorDrawable drawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(ProjectCheckActivity.this, 15);
            }
        };
        titleContainer.setDividerDrawable(drawable);
        //联动主要使用这个helper类。
        net.lucode.hackware.magicindicator.FragmentContainerHelper mViewPageIndicator = new net.lucode.hackware.magicindicator.FragmentContainerHelper(magic_indicator);
        mViewPageIndicator.setInterpolator(new OvershootInterpolator(2f));
        mViewPageIndicator.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewPageIndicator.handlePageSelected(position);

            }
        });
    }

    @Override
    protected com.talnodor.martian.mvp.BasePresenter createPresenter() {
        return null;
    }

    /**
     * Reloads the visible tab with the current project and keyword.
     */
    private void refreshCurrentFragment() {
        currentFragment.refreshData(projectId, search.getText().toString());
    }
}
