/*
 * Shows a project's item orders in two tabs, each a ThingsOrderListFragment in a ViewPager with a
 * MagicIndicator tab strip above it. initView reads the project id and name from the launching
 * intent, then creates or restores the two fragments and wires up the pager, the indicator, the
 * search box, the add button and a title tap that switches project. The shared state is projectId,
 * projectName and currentFragment. Every reload goes through currentFragment.refreshData with the
 * current id and the search text, so a tab change, a search, a project pick and each onResume
 * reload only the visible tab.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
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
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;
import core.module.net.http.HttpCallback;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The title given here is replaced in initView by the intent's "name" extra, and later by each
 * project picked from the title tap.
 */
@NavigationBarConfig(backgroundColor = R.color.white, titleText = "请选择项目", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class ThingsOrderListActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HomePagerAdapter pagerAdapter;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.layout_add)
    RelativeLayout layout_add;
    /**
     * Both fragments live for the activity's whole life. On recreation they are looked up again
     * under TAG_FRAGMENT_1 and TAG_FRAGMENT_2, the same tags passed to addPage and to putFragment.
     */
    private ThingsOrderListFragment unfinishedFragment;
    private ThingsOrderListFragment finishedFragment;
    private static final String TAG_FRAGMENT_1 = "listFragment1";
    private static final String TAG_FRAGMENT_2 = "listFragment2";
    /**
     * Tab captions, whose order must match the page order in setupViewPager: index 0 is the type 0
     * page and index 1 is the type 1 page.
     */
    List<String> statusTitles = new ArrayList<>();

    /**
     * Kept as a String because it is passed on as a fragment argument, an API parameter and an
     * intent extra. It starts from the intent's int and is later replaced by the picker's key.
     */
    private String projectId;
    private String projectName;

    /**
     * Returns the project id currently in use, which reflects the latest pick from the title
     * dialog.
     */
    public String getProjectId3() {
        return projectId;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_things_order_list);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        // A missing "id" extra falls back to 0, so the id becomes "0". An extra of 42 becomes
        // "42".
        projectId = "" + getIntent().getIntExtra("id", 0);
        projectName = getIntent().getStringExtra("name");
        navigationbar.setTitle(getIntent().getStringExtra("name"));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Clearing first keeps exactly two captions, even if initView runs again on this instance.
        statusTitles.clear();
        statusTitles.add("未还完");
        statusTitles.add("已完成");

        // After recreation, the fragments the FragmentManager saved are reused so the pager does
        // not receive second copies. A fresh instance is made only for a tag that was not found.
        if (savedInstanceState != null) {
            unfinishedFragment = (ThingsOrderListFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_FRAGMENT_1);

            finishedFragment = (ThingsOrderListFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_FRAGMENT_2);

            if (unfinishedFragment == null) {
                unfinishedFragment = new ThingsOrderListFragment();
            }

            if (finishedFragment == null) {
                finishedFragment = new ThingsOrderListFragment();
            }
        } else {
            unfinishedFragment = new ThingsOrderListFragment();
            finishedFragment = new ThingsOrderListFragment();
        }

        // The first tab is the one shown at start, so it is the first to load.
        currentFragment = unfinishedFragment;

        // Needs both fragments to exist, because it sets their arguments and adds them to the
        // adapter.
        setupViewPager();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magic_indicator.onPageScrolled(i, v, i1);

            }

            @Override
            public void onPageSelected(int i) {
                magic_indicator.onPageSelected(i);

                // The adapter's page at i becomes the target of later searches and onResume
                // reloads, and it is loaded at once with the current id and keyword.
                currentFragment = (ThingsOrderListFragment) pagerAdapter.getItem(i);

                currentFragment.refreshData(projectId, search.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magic_indicator.onPageScrollStateChanged(i);

            }
        });
        // With only two pages, a limit of 2 keeps both fragments created while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        // 切换项目
        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is closed in both onNext and onError.
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> o) {
                        // Builds one picker entry per project, with the project id as key and the
                        // project name as text. An empty server list stops at the toast below and
                        // opens no dialog.
                        List<TpKeyBean> list = new ArrayList<>();
                        TpKeyBean tpKeyBean = new TpKeyBean();
                        tpKeyBean.setKey("");
                        tpKeyBean.setValue("全部");
                        for (int i = 0; i < o.size(); i++) {
                            TpKeyBean tpKeyBean1 = new TpKeyBean();
                            tpKeyBean1.setKey(o.get(i).getProjectId() + "");
                            tpKeyBean1.setValue(o.get(i).getProjectName() + "");
                            list.add(tpKeyBean1);
                        }
                        // Dismissed before the empty check so the loading dialog closes on both
                        // outcomes.
                        dialogDismiss();
                        if (list.size() == 0) {
                            ToastUtils.show("暂无项目");
                            return;
                        }

                        PickerDialogHelper.getInstance().pickTpKey(ThingsOrderListActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String str, String result) {
                                // The first callback argument becomes the project id and the
                                // second becomes the title and projectName.
                                navigationbar.setTitle(result);
                                projectId = str;
                                projectName = result;

                                // The search box is cleared before reloading, so the new project
                                // loads with an empty keyword.
                                search.setText("");
                                refreshCurrentData();
                            }


                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });

            }
        });


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning true consumes it,
                // while any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentFragment.refreshData(projectId, search.getText().toString());

                    return true;
                }
                return false;
            }
        });
        layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // projectId and projectName are read when the button is clicked, so the new screen
                // receives the latest picked project.
                ActivityUtils.startActivity(ThingsSendActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", projectId);
                        intent.putExtra("name", projectName);
                    }
                });
            }
        });
        // Initial load of the first tab once all listeners are in place.
        refreshCurrentData();
    }

    private void refreshCurrentData() {
        currentFragment.refreshData(projectId, search.getText().toString());
    }

    /**
     * The visible tab's fragment. It is set in initView and updated on each page selection, and
     * every reload uses it.
     */
    ThingsOrderListFragment currentFragment;

    /**
     * Each fragment gets a "type" argument (0 for the first page, 1 for the second) and the
     * starting projectId. The fragment reads "type" in initViewsAndEvents, so the arguments must
     * be set before the pages are shown.
     */
    private void setupViewPager() {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        bundle1.putString("projectId", projectId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        bundle2.putString("projectId", projectId);


        unfinishedFragment.setArguments(bundle1);
        finishedFragment.setArguments(bundle2);
        pagerAdapter.addPage(unfinishedFragment, TAG_FRAGMENT_1);
        pagerAdapter.addPage(finishedFragment, TAG_FRAGMENT_2);

        // The tab strip is built from statusTitles, so its count (2) matches the two pages added
        // above.
        setupMagicIndicator(statusTitles);
        viewpager.setAdapter(pagerAdapter);

    }


    @Override
    protected void initData() {

    }

    private void setupMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The title color fades between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title switches the pager, which fires onPageSelected and reloads that
                // tab.
                simplePagerTitleView.setOnClickListener(view -> onTitleClick(i, view));
                return simplePagerTitleView;
            }

            private void onTitleClick(int i, View view) {
                viewpager.setCurrentItem(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 24dp line under the selected title, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();


        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so two titles get one 15dp
        // transparent gap, whose width comes from the overridden intrinsic width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ThingsOrderListActivity.this, 15);
            }
        });
        // This helper only animates the indicator on selection; scroll tracking is still done by
        // the listener in initView.
        FragmentContainerHelper mi = new FragmentContainerHelper(magic_indicator);
        // A tension of 2 makes the indicator slide past the new tab and spring back over 300 ms.
        mi.setInterpolator(new OvershootInterpolator(2.f)); // 设置弹性插值器
        mi.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mi.handlePageSelected(position);
            }
        });
    }

    /**
     * The fragments are saved under the tags that the restore in initView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (unfinishedFragment != null) {
            getSupportFragmentManager().putFragment(outState, TAG_FRAGMENT_1, unfinishedFragment);
        }
        if (finishedFragment != null) {
            getSupportFragmentManager().putFragment(outState, TAG_FRAGMENT_2, finishedFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // currentFragment is null only if onResume comes before initView has run.
        if(currentFragment !=null){
            currentFragment.refreshData(projectId,  search.getText().toString());
        }
    }
}
