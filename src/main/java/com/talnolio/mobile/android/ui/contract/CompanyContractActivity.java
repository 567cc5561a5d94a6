/*
 * Shows a project's contracts in three swipeable tabs and lets the user switch to another project.
 * initView reads the project id and name from the launching intent, gives that id to a
 * ContractNoneFragment and to two ContractFragment instances through their arguments, and links
 * the ViewPager to a MagicIndicator tab strip. The fields projectId and selectedTab are shared by
 * the page listener and the project picker. Whenever a page is selected or a new project is
 * picked, the fragment for the current tab is asked to reload its list for projectId. Page 0 calls
 * getList(projectId), page 1 calls getList(1, projectId) and page 2 calls getList(0, projectId).
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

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

public class CompanyContractActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    /**
     * Fragment on page 2, created with type 0 in its arguments and reloaded with getList(0,
     * projectId).
     */
    private ContractFragment contractFragment;
    /**
     * Fragment on page 1, created with type 1 in its arguments and reloaded with getList(1,
     * projectId).
     */
    private ContractFragment secondContractFragment;

    /**
     * Fragment on page 0; its arguments carry only the project id.
     */
    private ContractNoneFragment noneContractFragment;
    /**
     * Starts as the intent's id extra and is replaced by the key chosen in the project picker;
     * every reload passes this value.
     */
    private String projectId;
    private String projectName;

    /**
     * Index of the page last reported by onPageSelected, which the picker callback reads to decide
     * which fragment to reload; it stays 0 until a page change is reported.
     */
    private int selectedTab;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // The back icon ends the screen, and tapping the project name opens the project picker.
        RxClickUtils.bindClicks(this::closeActivity, image_back);
        RxClickUtils.bindClicks(this::showProjectPicker, tv_project_name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_contract);
        NavigationBarUtils.initNavigationBar(this, layout_title);
        StatusBarUtils.setLightMode(this, true);

        // getStringExtra returns null when the extra is absent, so the title and projectId can
        // start as null.
        projectName = getIntent().getStringExtra("name");
        projectId = getIntent().getStringExtra("id");
        tv_project_name.setText(projectName);

        // Titles are in page order, so entry i labels adapter page i.
        List<String> list = new ArrayList<>();
        list.add("未发起");
        list.add("已完成");
        list.add("待签");

        initMagicIndicator(list);

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        contractFragment = new ContractFragment();
        secondContractFragment = new ContractFragment();
        noneContractFragment = new ContractNoneFragment();

        // Page 0's arguments carry only the project id, while the two ContractFragment bundles
        // also carry a type: 0 for the fragment on page 2 and 1 for the one on page 1.
        Bundle bundle = new Bundle();
        bundle.putString("pId", projectId);

        Bundle nextBundle = new Bundle();
        nextBundle.putInt("type", 0);
        nextBundle.putString("pId", projectId);


        Bundle secondBundle = new Bundle();
        secondBundle.putInt("type", 1);
        secondBundle.putString("pId", projectId);

        noneContractFragment.setArguments(bundle);
        contractFragment.setArguments(nextBundle);
        secondContractFragment.setArguments(secondBundle);

        // The order of adding fixes the page indexes that onPageSelected and the picker callback
        // depend on: 0 is noneContractFragment, 1 is secondContractFragment and 2 is
        // contractFragment.
        adapter.addPage(noneContractFragment, "noneFragment");
        adapter.addPage(secondContractFragment, "contractFragment2");
        adapter.addPage(contractFragment, "contractFragment1");
        viewpager.setAdapter(adapter);

        // Passes scroll events on to the indicator, records the new page and reloads that page's
        // list for the current projectId.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                selectedTab = position;
                if (position == 0) {
                    noneContractFragment.getList(projectId);
                } else if (position == 1) {
                    secondContractFragment.getList(1, projectId);
                } else if (position == 2) {
                    contractFragment.getList(0, projectId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });

        // With three pages, a limit of 3 keeps every fragment attached while swiping.
        viewpager.setOffscreenPageLimit(3);
    }

    private void closeActivity(Object o) throws Exception {
        finish();
    }

    /**
     * Shows loading, fetches the project list and, on success, turns each TotalProjectIdBean into
     * a TpKeyBean before opening a picker over the decor view. On error it only dismisses the
     * loading.
     */
    private void showProjectPicker(Object o) throws Exception {
        showLoading();

        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> t) {
                List<BaseConstantBean> baseConstantBeans = new ArrayList<>();

                for (int i = 0; i < t.size(); i++) {
                    BaseConstantBean bean = new TpKeyBean();
                    // Appending "" turns the id and name into strings; a null value becomes the
                    // text "null".
                    bean.setKey(t.get(i).getProjectId() + "");
                    bean.setValue(t.get(i).getProjectName() + "");
                    baseConstantBeans.add(bean);
                }
                // The loading shown at the start is dismissed on both the success path and the
                // error path.
                dialogDismiss();

                // The picker returns the chosen key and name; the name goes into the title view
                // and the key is kept as its tag and as the new projectId.
                PickerDialogHelper.getInstance().pickTpKey(CompanyContractActivity.this, baseConstantBeans, getWindow().getDecorView(), (key, name) -> {
                    tv_project_name.setText(name);
                    tv_project_name.setTag(key);

                    projectName = tv_project_name.getText().toString();

                    // Only the current tab reloads here; the other pages use the new projectId
                    // when they are next selected, because onPageSelected reloads with this field.
                    projectId = key;

                    // reload the list of the tab that is currently shown
                    if (selectedTab == 0) {
                        noneContractFragment.getList(projectId);
                    } else if (selectedTab == 1) {
                        secondContractFragment.getList(1, projectId);
                    } else if (selectedTab == 2) {
                        contractFragment.getList(0, projectId);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Builds the tab strip: one color-transition title per entry, a line indicator under the
     * selected title, and 15 dp gaps between titles. Adjust mode spreads the titles across the
     * available width.
     */
    private void initMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, which has three entries to match the three
                // adapter pages.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // dip2px converts dp to pixels for the screen density; for example, 24 dp gives 72
                // px at density 3.0.
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                // Tapping a title only moves the pager; the pager's listeners then update the
                // indicator and reload that page's list.
                titleView.setOnClickListener(v -> onTabClick(index, v));

                return titleView;
            }

            private void onTabClick(final int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });

        magic_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable created with no color is transparent, so this divider only adds a 15 dp
        // gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(CompanyContractActivity.this, 15);
            }
        });

        // Moves the indicator to the selected index with a 300 ms overshoot animation.
        final FragmentContainerHelper viewPagerHelper = new FragmentContainerHelper(magic_indicator);

        viewPagerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        viewPagerHelper.setDuration(300);

        // This listener is added before the one in initView, because initMagicIndicator runs
        // first, so both listeners run on every page selection.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPagerHelper.handlePageSelected(position);
            }
        });
    }
}
