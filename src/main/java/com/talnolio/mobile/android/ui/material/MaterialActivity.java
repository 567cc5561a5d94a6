/*
 * Shows four MaterialFragment tabs in a ViewPager under a MagicIndicator title bar, with a project
 * picker on the navigation bar title and a search box. The current fragment is asked to refresh
 * with the search text when its page is selected, when a project is picked, when the keyboard's
 * search action fires, when an EventBus event with code 100 arrives, and on every resume. Each
 * fragment gets an "id" argument from 1 to 4 in tab order, and all four are saved and restored
 * through the fragment manager so recreation reuses them. The chosen project id is kept here and
 * exposed through getSelectedProjectId.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.config.annotation.AutoRegister;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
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

@AutoRegister
@NavigationBarConfig(backgroundColor = R.color.white, titleText = "***项目", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class MaterialActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_send)
    TextView tv_send;
    private HomePagerAdapter pagerAdapter;

    /**
     * One fragment per tab, in tab order; setupPager gives them "id" 1, 2, 3 and 4.
     */
    private MaterialFragment pendingFragment;
    private MaterialFragment sentFragment;
    private MaterialFragment handledFragment;
    private MaterialFragment copiedFragment;

    /**
     * Target of every refresh; starts as the first tab and follows page selection.
     */
    private MaterialFragment currentFragment;

    /**
     * Each tag serves both as the page tag given to the pager adapter and as the key for saving
     * and restoring that fragment.
     */
    private static final String MATERIAL_FRAGMENT_1_TAG = "materialFragment1";
    private static final String MATERIAL_FRAGMENT_2_TAG = "materialFragment2";
    private static final String MATERIAL_FRAGMENT_3_TAG = "materialFragment3";
    private static final String MATERIAL_FRAGMENT_4_TAG = "materialFragm ent4";

    /**
     * Null when the activity was opened without an "id" extra and no project has been picked;
     * empty string after picking the all-projects entry; otherwise the project id as text.
     */
    private String selectedProjectId;

    /**
     * Four titles filled in initView; their count sets the indicator's tab count and the pager's
     * offscreen limit.
     */
    List<String> tabTitles = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    /**
     * Must run after the four fragments exist, since it sets their arguments and adds them to the
     * adapter in the same order as tabTitles.
     */
    private void setupPager() {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("id", 3);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("id", 4);

        pendingFragment.setArguments(bundle1);
        sentFragment.setArguments(bundle2);
        handledFragment.setArguments(bundle3);
        copiedFragment.setArguments(bundle4);

        pagerAdapter.addPage(pendingFragment, MATERIAL_FRAGMENT_1_TAG);
        pagerAdapter.addPage(sentFragment, MATERIAL_FRAGMENT_2_TAG);
        pagerAdapter.addPage(handledFragment, MATERIAL_FRAGMENT_3_TAG);
        pagerAdapter.addPage(copiedFragment, MATERIAL_FRAGMENT_4_TAG);

        // A limit of 4 keeps all pages alive, so switching tabs reuses each fragment instead of
        // rebuilding its view.
        viewpager.setOffscreenPageLimit(tabTitles.size());
        setupMagicIndicator(tabTitles);
        viewpager.setAdapter(pagerAdapter);
    }

    private void setupMagicIndicator(List<String> tabs) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                colorTransitionPagerTitleView.setText(tabs.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                // A tap only moves the pager; the page change listeners then update the indicator
                // and the current fragment.
                colorTransitionPagerTitleView.setOnClickListener((v) -> this.selectPage(index, v));
                return colorTransitionPagerTitleView;
            }

            private void selectPage(final int index, View v) {
                viewpager.setCurrentItem(index);
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY together with setLineWidth gives a fixed 24dp underline, not one that
                // matches the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                //设置选中的颜色
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles; the no-arg ColorDrawable is transparent, so it just
        // adds 15dp of space between them.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 设置Divider
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MaterialActivity.this, 15);
            }
        });
        // viewpager绑定 magicIndicator
        final FragmentContainerHelper containerHelper = new FragmentContainerHelper(magic_indicator);
        // The helper plays the indicator's switch animation with an overshoot tension of 2.0 over
        // 300 ms.
        containerHelper.setInterpolator(new OvershootInterpolator(2.0f)); // 回弹缓冲一下
        containerHelper.setDuration(300); // 切换动画时间
        // This listener only drives the indicator's switch animation. The listener added in
        // initView also updates the indicator and the current fragment.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                containerHelper.handlePageSelected(i);
            }
        });
    }

    private void refreshCurrentData() {
        // Passes the current search text, so a refresh keeps any filter already typed in.
        currentFragment.refreshData(search.getText().toString());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationbar.setTitle("全部");
        // An "id" extra preselects that project and puts its "name" on the title; without it the
        // title stays on the all-projects label and the id stays null.
        if (getIntent().hasExtra("id")) {
            selectedProjectId = getIntent().getIntExtra("id", 0) + "";
            navigationbar.setTitle(getIntent().getStringExtra("name"));
        }

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Cleared before filling so the list holds exactly these four titles in tab order.
        tabTitles.clear();
        tabTitles.add("待处理的");
        tabTitles.add("我发起的");
        tabTitles.add("已处理的");
        tabTitles.add("抄送我的");

        // After recreation the fragment manager may still hold the old fragments; fetching them by
        // their saved keys reuses them, and any that cannot be found are created anew.
        if (savedInstanceState != null) {
            pendingFragment = (MaterialFragment) getSupportFragmentManager().getFragment(savedInstanceState, MATERIAL_FRAGMENT_1_TAG);
            sentFragment = (MaterialFragment) getSupportFragmentManager().getFragment(savedInstanceState, MATERIAL_FRAGMENT_2_TAG);
            handledFragment = (MaterialFragment) getSupportFragmentManager().getFragment(savedInstanceState, MATERIAL_FRAGMENT_3_TAG);
            copiedFragment = (MaterialFragment) getSupportFragmentManager().getFragment(savedInstanceState, MATERIAL_FRAGMENT_4_TAG);
            if (pendingFragment == null) {
                pendingFragment = new MaterialFragment();
            }
            if (sentFragment == null) {
                sentFragment = new MaterialFragment();
            }
            if (handledFragment == null) {
                handledFragment = new MaterialFragment();
            }
            if (copiedFragment == null) {
                copiedFragment = new MaterialFragment();
            }
        } else {
            pendingFragment = new MaterialFragment();
            sentFragment = new MaterialFragment();
            handledFragment = new MaterialFragment();
            copiedFragment = new MaterialFragment();
        }

        // Matches the pager's first page, which is the one shown when the adapter is set.
        currentFragment = pendingFragment;
        setupPager();

        //左右滑动 tab的切换
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // This listener forwards scroll and selection events to the indicator; on
                // selection it also makes the selected page's fragment current and refreshes it.
                magic_indicator.onPageScrollStateChanged(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                magic_indicator.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageSelected(int arg0) {
                magic_indicator.onPageSelected(arg0);

                // Takes the fragment for the selected index from the adapter, so only the visible
                // tab is refreshed.
                currentFragment = (MaterialFragment) pagerAdapter.getItem(arg0);
                currentFragment.refreshData(search.getText().toString());
            }
        });

        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Builds the picker list with an all-projects entry whose key is empty, followed
                // by one entry per project keyed by its project id with its name as value.
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                        List<BaseConstantBean> list = new ArrayList<>();
                        TpKeyBean tpKeyBean = new TpKeyBean();
                        tpKeyBean.setKey("");
                        tpKeyBean.setValue("全部");
                        list.add(tpKeyBean);
                        for (int i1 = 0; i1 < totalProjectIdBeans.size(); i1++) {
                            tpKeyBean = new TpKeyBean();
                            tpKeyBean.setKey(totalProjectIdBeans.get(i1).getProjectId() + "");
                            tpKeyBean.setValue(totalProjectIdBeans.get(i1).getProjectName() + "");
                            list.add(tpKeyBean);
                        }
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(MaterialActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // Picking updates title and id, clears the search box so no old
                                // filter applies, and refreshes only the current tab; other tabs
                                // refresh when they are selected.
                                navigationbar.setTitle(value);
                                selectedProjectId = key;
                                search.setText("");
                                refreshCurrentData();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }
                });
            }
        });

        //键盘回车进行搜索过滤功能
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action refreshes; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentFragment.refreshData(search.getText().toString());
                    return true;
                }
                return false;
            }
        });

        //领料申请
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a concrete project, so both a null id and the empty all-projects key stop
                // with a toast; otherwise WebActivity opens a page whose address carries the
                // stored token and user id.
                if (TextUtils.isEmpty(selectedProjectId)) {
                    ToastUtils.show("请选择具体项目");
                    return;
                }
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("webUrl", "https://h5.example/static/h5/#/admin/material/chuku?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                        intent.putExtra("webTitle", "领料申请");
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });
        tv_send.setVisibility(View.GONE);
    }

    /**
     * Returns the value described at the field: null, empty for all projects, or a project id.
     */
    public String getSelectedProjectId() {
        return selectedProjectId;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Delivered on the main thread; only code 100 refreshes the current tab, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        switch (basebean.getCode()) {
            case 100:
                currentFragment.refreshData(search.getText().toString());
                break;
        }
    }

    @Override
    protected void onResume() {
        // ViewPager does not call onPageSelected for its first page, so on first start this is the
        // call that asks the first tab to refresh; later it refreshes the current tab each time
        // the screen returns.
        super.onResume();
        // The null check guards against this being called before initView has set the current
        // fragment.
        if (currentFragment != null) {
            currentFragment.refreshData(search.getText().toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores each fragment under its tag before the superclass saves state, so initView can
        // fetch the same instances by those keys after recreation.
        if (pendingFragment != null) {
            getSupportFragmentManager().putFragment(outState, MATERIAL_FRAGMENT_1_TAG, pendingFragment);
        }
        if (sentFragment != null) {
            getSupportFragmentManager().putFragment(outState, MATERIAL_FRAGMENT_2_TAG, sentFragment);
        }
        if (handledFragment != null) {
            getSupportFragmentManager().putFragment(outState, MATERIAL_FRAGMENT_3_TAG, handledFragment);
        }
        if (copiedFragment != null) {
            getSupportFragmentManager().putFragment(outState, MATERIAL_FRAGMENT_4_TAG, copiedFragment);
        }
        super.onSaveInstanceState(outState);
    }

}
