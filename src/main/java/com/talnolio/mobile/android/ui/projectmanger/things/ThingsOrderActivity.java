/*
 * Shows a project's item-order records in four tabs, each backed by a ThingsOrderFragment that
 * receives a tab id from 1 to 4 and the project id. projectId and the search box text are the
 * shared state. The keyboard search action, the project picker opened from the title, page
 * changes, onResume and an event-bus event with code 100 all pass them to
 * currentFragment.refreshData. Fragments are restored from the saved state under fixed tags when
 * present and are saved again in onSaveInstanceState. Two page listeners keep the ViewPager and
 * the MagicIndicator in step.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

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

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.ui.material.MaterialSendActivity;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import app.config.annotation.AutoRegister;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物料
 */
@AutoRegister
@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "***\u9879\u76ee",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row
)
public class ThingsOrderActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Kept as a string. It starts from the int "id" extra, so id 57 becomes "57" and a missing
     * extra becomes "0". Choosing the picker's first entry sets it to "".
     */
    private String projectId;

    /**
     * Each tag is both the key for a fragment in the saved state and its page tag in the adapter,
     * so the four must stay distinct and unchanged between saving and restoring.
     */
    private static final String FRAGMENT_TAG_1 = "materialFragment11";
    private static final String FRAGMENT_TAG_2 = "materialFragment21";
    private static final String FRAGMENT_TAG_3 = "materialFragment31";
    private static final String FRAGMENT_TAG_4 = "materialFragment41";

    private ThingsOrderFragment todoFragment;          // 待处理的
    private ThingsOrderFragment initiatedFragment;      // 我发起的
    private ThingsOrderFragment processedFragment;     // 已处理的
    private ThingsOrderFragment ccFragment;            // 抄送我的

    /**
     * Every refresh goes to this fragment; it starts as the first tab and changes only in
     * onPageSelected.
     */
    private ThingsOrderFragment currentFragment;
    private HomePagerAdapter fragmentAdapter;

    /**
     * The four titles set the indicator's tab count and the pager's offscreen limit, and their
     * order must match the order of the addPage calls.
     */
    List<String> tabTitles = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        // Delivered on the main thread. Only code 100 refreshes the visible tab with the current
        // search text and project, and all other codes are ignored.
        if (basebean.getCode() == 100) {
            currentFragment.refreshData(search.getText().toString(), projectId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material);
        NavigationBarUtils.initNavigationBar(ThingsOrderActivity.this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        projectId = getIntent().getIntExtra("id", 0) + "";
        navigationbar.setTitle(getIntent().getStringExtra("name"));

        fragmentAdapter = new HomePagerAdapter(getSupportFragmentManager());
        tabTitles.clear();
        tabTitles.add("\u5f85\u5904\u7406\u7684");
        tabTitles.add("\u6211\u53d1\u8d77\u7684");
        tabTitles.add("\u5df2\u5904\u7406\u7684");
        tabTitles.add("\u6284\u9001\u6211\u7684");


        // Fragments put under the same tags in onSaveInstanceState are looked up again, and any
        // tag not found gets a new instance, so all four fields are non-null after either branch.
        if (savedInstanceState != null) {
            // 找出已经保存好的fragment
            todoFragment = (ThingsOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_1);
            initiatedFragment = (ThingsOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_2);
            processedFragment = (ThingsOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_3);
            ccFragment = (ThingsOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_4);
            if (todoFragment == null) {
                todoFragment = new ThingsOrderFragment();
            }
            if (initiatedFragment == null) {
                initiatedFragment = new ThingsOrderFragment();
            }
            if (processedFragment == null) {
                processedFragment = new ThingsOrderFragment();
            }
            if (ccFragment == null) {
                ccFragment = new ThingsOrderFragment();
            }
        } else {
            todoFragment = new ThingsOrderFragment();
            initiatedFragment = new ThingsOrderFragment();
            processedFragment = new ThingsOrderFragment();
            ccFragment = new ThingsOrderFragment();
        }
        // Matches the pager's starting page 0, so early refreshes reach the first tab.
        currentFragment = todoFragment;
        // Has to run after the four fragments exist, because it gives them their arguments and
        // adds them to the adapter.
        setupFragments();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magic_indicator.onPageScrolled(i, v, i1);

            }

            @Override
            public void onPageSelected(int i) {
                magic_indicator.onPageSelected(i);
                // Refreshing on each page change makes the newly shown tab use the latest project
                // and search text, not what it last loaded.
                currentFragment = (ThingsOrderFragment) fragmentAdapter.getItem(i);
                currentFragment.refreshData(search.getText().toString(), projectId);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magic_indicator.onPageScrollStateChanged(i);
            }
        });


        // Tapping the title loads the projects and builds the picker list: first an entry with an
        // empty key, then one entry per project keyed by its id string. For example, projects (12,
        // A) and (15, B) give keys "", "12" and "15". A choice sets the title, projectId and an
        // empty search before refreshing.
        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> response) {
                        List<TpKeyBean> lists = new ArrayList<>();
                        TpKeyBean bean = new TpKeyBean();
                        bean.setKey("");
                        bean.setValue("\u5168\u90e8");
                        lists.add(bean);
                        for (int i = 0; i < response.size(); i++) {
                            TpKeyBean bean1 = new TpKeyBean();
                            bean1.setKey(response.get(i).getProjectId() + "");
                            bean1.setValue(response.get(i).getProjectName() + "");
                            lists.add(bean1);
                        }
                        // The loading dialog is dismissed before the picker opens. On error only
                        // the dialog is dismissed and no picker is shown.
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(ThingsOrderActivity.this, lists, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String seletorId, String name) {
                                navigationbar.setTitle(name);
                                projectId = seletorId;
                                // The search is cleared so the refresh for the newly chosen
                                // project is not filtered by the old text.
                                search.setText("");
                                refreshCurrentFragment();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dialogDismiss();
                    }
                });
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Uses the same refresh path as a page change, and returns false for other
                    // keyboard actions so they are not consumed.
                    currentFragment.refreshData(search.getText().toString(), projectId);
                    return true;
                }
                return false;
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty projectId, which comes from the picker's first entry, blocks sending
                // with a toast. The "0" produced by a missing extra is not empty and passes this
                // check.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u5177\u4f53\u9879\u76ee");
                    return;
                }
                ActivityUtils.startActivity(MaterialSendActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent mIntent) {
                        // The chosen project reaches MaterialSendActivity under the key "pId".
                        mIntent.putExtra("pId", projectId);
                    }
                });
            }
        });
        tv_send.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns the current project id as a string, which may be "" after the first picker entry or
     * "0" when the extra was missing.
     */
    public String getProjectId2() {
        return projectId;
    }

    private void refreshCurrentFragment() {
        currentFragment.refreshData(search.getText().toString(), projectId);
    }

    /**
     * Each fragment gets a Bundle with "id" 1 to 4 in tab order and the projectId as it stands at
     * this point. Later project changes reach the fragments only through the refreshData
     * arguments.
     */
    private void setupFragments() {
        Bundle arg1 = new Bundle();
        arg1.putInt("id", 1);
        Bundle arg2 = new Bundle();
        arg2.putInt("id", 2);
        Bundle arg3 = new Bundle();
        arg3.putInt("id", 3);
        Bundle arg4 = new Bundle();
        arg4.putInt("id", 4);
        arg1.putString("pId", projectId);
        arg2.putString("pId", projectId);
        arg3.putString("pId", projectId);
        arg4.putString("pId", projectId);
        todoFragment.setArguments(arg1);
        initiatedFragment.setArguments(arg2);
        processedFragment.setArguments(arg3);
        ccFragment.setArguments(arg4);
        fragmentAdapter.addPage(todoFragment, FRAGMENT_TAG_1);
        fragmentAdapter.addPage(initiatedFragment, FRAGMENT_TAG_2);
        fragmentAdapter.addPage(processedFragment, FRAGMENT_TAG_3);
        fragmentAdapter.addPage(ccFragment, FRAGMENT_TAG_4);
        // A limit equal to the tab count, 4, keeps every page alive, so switching tabs does not
        // destroy the fragments.
        viewpager.setOffscreenPageLimit(tabTitles.size());
        setupMagicIndicator(tabTitles);
        viewpager.setAdapter(fragmentAdapter);

    }

    private void setupMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                colorTransitionTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                colorTransitionTitleView.setText(titles.get(index));
                colorTransitionTitleView.setTextSize(16);
                colorTransitionTitleView.setOnClickListener(view -> selectPage(index, view));
                return colorTransitionTitleView;
            }

            private void selectPage(int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // No color is set on the ColorDrawable, which leaves it transparent. Only its width is
        // overridden, so each divider is an empty 15 dp gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ThingsOrderActivity.this, 15);
            }
        });
        FragmentContainerHelper scroller = new FragmentContainerHelper(magic_indicator);
        scroller.setInterpolator(new OvershootInterpolator(2f));
        scroller.setDuration(300);
        // Added next to the listener from initView, so both run on each page selection.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scroller.handlePageSelected(position);
            }
        });
    }


    /**
     * Each non-null fragment is stored under its tag so the restore branch in initView can find
     * it. The superclass call comes after the fragments are stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存各个fragment的引用
        if (null != todoFragment) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_1, todoFragment);
        }
        if (null != initiatedFragment) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_2, initiatedFragment);
        }
        if (null != processedFragment) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_3, processedFragment);
        }
        if (null != ccFragment) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_4, ccFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the visible tab each time the activity returns to the foreground, for example
        // after MaterialSendActivity closes. The null check skips the refresh while no fragment is
        // set.
        if (currentFragment != null) {
            currentFragment.refreshData(search.getText().toString(), projectId);
        }

    }

}
