/*
 * Shows a project's issue list as three swipeable QuestionListFragment tabs under a MagicIndicator
 * tab bar, for the project whose numeric id and name arrive in the launching intent. initView
 * builds or restores the three fragments. initFragments gives each one its type and projectId and
 * adds it to the pager adapter. Page-change listeners keep the tab bar and currentListFragment in
 * step with the ViewPager. The shared projectId and search text feed every refresh: on page
 * change, on the keyboard's search action, after a project is picked from the title, and in
 * onResume.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import core.module.net.http.HttpCallback;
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
 * The fixed title text here is replaced in initView by the intent's "name" extra, and again by the
 * project name after each pick.
 */
@NavigationBarConfig(backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,titleColor = R.color.black,titleText = "请选择项目")
public class ProjectQuestionListActivity extends BaseActivity {

    /**
     * Each tag names a fragment both in the pager adapter and in the saved-instance Bundle, so
     * saving and restoring must use the same three keys.
     */
    private final static String TAG_LIST_FRAGMENT_1 = "listFragment1";
    private final static String  TAG_LIST_FRAGMENT_2 = "listFragment2";
    private final static String  TAG_LIST_FRAGMENT_3 = "listFragment3";
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    private QuestionListFragment firstListFragment;
    private QuestionListFragment secondListFragment;
    private QuestionListFragment thirdListFragment;
    /**
     * Fragment for the visible page, which receives every refresh. It starts as the first fragment
     * and is replaced on each page selection.
     */
    QuestionListFragment currentListFragment;

    private HomePagerAdapter pagerAdapter;

    /**
     * Titles for the three tabs, in page order. The indicator takes its count and labels from this
     * list, so its size must match the number of pages added in initFragments.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Current project id as text. It starts from the intent's int "id" extra and becomes the
     * picker's key after a project is chosen.
     */
    private String projectId;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the project list is fetched through ProjectApi directly.
        return null;
    }

    /**
     * Needs the three fragment fields, pagerAdapter and tabTitles to be set first, which initView
     * does before calling it.
     */
    private void initFragments(){
        Bundle bundle1 = new Bundle();
        // The type values run 0, 2, 1 across the pages, so the second tab gets type 2 and the
        // third gets type 1. Page order must stay aligned with tabTitles.
        bundle1.putInt("type", 0);
        bundle1.putString("projectId", projectId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        bundle2.putString("projectId", projectId);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 1);
        bundle3.putString("projectId", projectId);
        firstListFragment.setArguments(bundle1);
        secondListFragment.setArguments(bundle2);
        thirdListFragment.setArguments(bundle3);
        pagerAdapter.addPage(firstListFragment, TAG_LIST_FRAGMENT_1);
        pagerAdapter.addPage(secondListFragment, TAG_LIST_FRAGMENT_2);
        pagerAdapter.addPage(thirdListFragment, TAG_LIST_FRAGMENT_3);
        initMagicIndicator(tabTitles);
        viewpager.setAdapter(pagerAdapter);
    }
    /**
     * Builds the tab bar. There is one colour-transition title per tabTitles entry, and tapping a
     * title moves the pager. A rounded 24dp by 2dp line marks the selected tab, and a 15dp gap
     * separates the titles.
     */
    private void initMagicIndicator(List<String> tabTitles) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//填充满父布局
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                // A tap only changes the pager page. The page-change listeners then update the
                // indicator and currentListFragment.
                simplePagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return simplePagerTitleView;
            }

            private void onTabClick(int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the 24dp width set below instead of matching the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // new ColorDrawable() has colour 0, which is transparent. The divider is therefore an
        // invisible spacer whose 15dp width comes only from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ProjectQuestionListActivity.this, 15);
            }
        });
        // Animates indicator switches with a 300 ms overshoot. This helper is fed only page
        // selections; the listener in initView forwards scroll offsets to magic_indicator
        // directly.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                helper.handlePageSelected(i);
            }
        });
    }


    /**
     * Reloads the visible tab with the current project and search text; used after a project pick.
     */
    private void refreshList() {
        currentListFragment.refreshData(projectId, search.getText().toString());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_question_list);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        // A missing "id" extra falls back to 0, giving "0".
        projectId = getIntent().getIntExtra("id",0)+"";
        navigationbar.setTitle(getIntent().getStringExtra("name"));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        tabTitles.clear();
        tabTitles.add("待整改");
        tabTitles.add("待核验");
        tabTitles.add("已完成");
        // Fragments saved by onSaveInstanceState are fetched back by the same tags. Any that is
        // missing is replaced by a new instance, so all three fields are non-null before
        // initFragments runs.
        if (savedInstanceState != null) {// 恢复被回收的Fragment
            Fragment fragment1 =  getSupportFragmentManager().getFragment(savedInstanceState, TAG_LIST_FRAGMENT_1);
            Fragment fragment2 =  getSupportFragmentManager().getFragment(savedInstanceState, TAG_LIST_FRAGMENT_2);
            Fragment fragment3 =  getSupportFragmentManager().getFragment(savedInstanceState, TAG_LIST_FRAGMENT_3);
            firstListFragment = (QuestionListFragment) fragment1;
            secondListFragment = (QuestionListFragment) fragment2;
            thirdListFragment = (QuestionListFragment) fragment3;
            if (firstListFragment == null)
                firstListFragment = new QuestionListFragment();
            if (secondListFragment == null)
                secondListFragment = new QuestionListFragment();
            if (thirdListFragment == null)
                thirdListFragment = new QuestionListFragment();
        } else {
            firstListFragment = new QuestionListFragment();
            secondListFragment = new QuestionListFragment();
            thirdListFragment = new QuestionListFragment();
        }
        // Page 0 is shown first, so the first fragment starts as the refresh target.
        currentListFragment = firstListFragment;
        initFragments();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                magic_indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magic_indicator.onPageSelected(i);
                // The selected page's fragment becomes the refresh target and is reloaded with the
                // shared project and search text. This means a search typed on one tab also
                // applies after swiping to another.
                currentListFragment = (QuestionListFragment) pagerAdapter.getItem(i);
                currentListFragment.refreshData(projectId, search.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magic_indicator.onPageScrollStateChanged(i);
            }
        });
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        // Tapping the title shows the loading dialog and fetches the project list. Both callbacks
        // dismiss the dialog before doing anything else.
        navigationbar.setOnTitleClickListener(view -> {
            showLoading();
            ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    dialogDismiss();
                }

                @Override
                public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                    List<BaseConstantBean> list = new ArrayList<>();
                    BaseConstantBean constantBean = new TpKeyBean();
                    constantBean.setKey("");
                    constantBean.setValue("全部");
                    for (int i = 0; i < totalProjectIdBeans.size(); ++i) {
                        BaseConstantBean baseConstantBean = new TpKeyBean();
                        // String concatenation turns the numeric id into its text form and turns a
                        // null name into the text "null".
                        baseConstantBean.setKey(totalProjectIdBeans.get(i).getProjectId()+"");
                        baseConstantBean.setValue(totalProjectIdBeans.get(i).getProjectName()+"");
                        list.add(baseConstantBean);
                    }
                    dialogDismiss();
                    // An empty project list shows a toast instead of the picker.
                    if (list.size() == 0){
                        ToastUtils.show("暂无项目");
                        return;
                    }
                    PickerDialogHelper.getInstance().pickTpKey(ProjectQuestionListActivity.this, list, getWindow().getDecorView(),
                            new PickerDialogHelper.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(String key, String name) {
                                    // The picked project replaces projectId. Clearing the search
                                    // before refreshList means the new project loads with an empty
                                    // filter.
                                    navigationbar.setTitle(name);
                                    projectId = key;
                                    search.setText("");
                                    refreshList();
                                }
                            });
                }
            });
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Other actions return false,
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentListFragment.refreshData(projectId, search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        //添加问题按钮
        navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_add_device) {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(QuestionAddNewActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // projectId is passed under "id" as a String extra, while this activity
                        // reads its own "id" extra as an int.
                        intent.putExtra("id", projectId);
                    }
                });
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (currentListFragment != null)
            currentListFragment.refreshData(projectId, search.getText().toString());
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(firstListFragment != null) {
            getSupportFragmentManager().putFragment(outState, TAG_LIST_FRAGMENT_1, firstListFragment);
        }
        if(secondListFragment != null) {
            getSupportFragmentManager().putFragment(outState, TAG_LIST_FRAGMENT_2, secondListFragment);
        }
        if(thirdListFragment != null) {
            getSupportFragmentManager().putFragment(outState, TAG_LIST_FRAGMENT_3, thirdListFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns the current project id, which reflects the latest picker choice rather than the
     * launch extra.
     */
    public String getProjectId3(){
        return this.projectId;
    }
}
