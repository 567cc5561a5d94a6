/*
 * Shows the income detail for one month. It reads a serialized month record from the launching
 * intent under "bean", sets the navigation bar title to the record's creation time, and hosts one
 * FragmentIncomeMonth page in a ViewPager, passing the same record to it as an argument. A
 * one-title MagicIndicator tab strip follows the pager through page-change listeners. Tapping the
 * bar's title opens a year-month picker. The chosen month is formatted as year-MM, shown as the
 * new title and passed to the fragment's getData, so both move to that month together.
 */
package com.talnolio.mobile.android.ui.Income;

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
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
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

/**
 * The annotation supplies the bar's back icon, colors and starting title; initView then replaces
 * the title with the record's creation time.
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, backgroundColor = R.color.white,
        titleColor = R.color.black, titleText = "月收入详情")
public class IncomeMonthActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The month record taken from the intent; the fragment gets the same object through its
     * arguments, so both start on the same month.
     */
    private IncomTotalNew.MonthIncomeRecordBean monthRecord;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; loading a different month is handed to the fragment's getData
        // instead.
        return null;
    }

    @Override
    protected void initListener() {
        // A click on the back image goes through RxClickUtils to onBackClick, which finishes the
        // activity.
        RxClickUtils.bindClicks(this::onBackClick, image_back);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is inflated first, because every step below configures views that come from
        // it.
        setContentView(R.layout.activity_income_month);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Callers must put a MonthIncomeRecordBean under "bean", since getCreateTime is called on
        // it two lines later.
        monthRecord = (IncomTotalNew.MonthIncomeRecordBean) getIntent().getSerializableExtra("bean");
        // The down-arrow beside the title marks it as the tap target for the month picker set up
        // below.
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationbar.setTitle(monthRecord.getCreateTime());
        List<String> titleList = new ArrayList<>();
        titleList.add("月收入详情");
        // One title gives a single tab, matching the single page added to the adapter below.
        initIndicator(titleList);
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // The fragment receives the record in its arguments under the same "bean" key. It is kept
        // in a local that the picker callback captures, so later picks reach this instance.
        FragmentIncomeMonth income = new FragmentIncomeMonth();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", monthRecord);
        income.setArguments(bundle);
        homePagerAdapter.addPage(income, "income");
        viewpager.setAdapter(homePagerAdapter);
        //设置page切换监听器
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
        // Keeps at most one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a year and month are picked, the callback updates both the title and the
                // fragment's data.
                AddressPickerUtils.showYearMonthPicker(IncomeMonthActivity.this, false,
                        new OnResultListener() {
                            @Override
                            public void onResult(String year, String monthNum) {
                                // monthNum arrives as a string and is parsed only to decide on
                                // padding. For example, "3" becomes "03" and "11" stays "11", so
                                // the title reads year + "-03".
                                String monthStr = "";
                                // pad single-digit months with a leading zero
                                if(Integer.valueOf(monthNum)<10){
                                    monthStr = "0"+monthNum;
                                }else {
                                    monthStr = monthNum +"";
                                }
                                navigationbar.setTitle(year+"-"+monthStr);
                                // The fragment gets the same year-MM string as the title, so the
                                // shown data always matches the shown month.
                                income.getData(year+"-"+monthStr);
                            }
                        });
            }
        });
    }
    /**
     * Builds the tab strip from mDataList: one ColorTransitionPagerTitleView per entry, a line
     * indicator, 15 dp gaps between titles, and a FragmentContainerHelper that animates on page
     * selection.
     */
    private void initIndicator(List<String> mDataList) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the list size, which is 1 from initView.
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // With a line height of 0 dp, the indicator draws no visible underline; the color
                // set on the next line shows only if the height is raised.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 0));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView commonPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // The normal and selected colors are equal, so a title keeps one color whether or
                // not its tab is selected.
                commonPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                commonPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                commonPagerTitleView.setText(mDataList.get(index));
                commonPagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to that index; the pager listeners then update
                // the indicator.
                commonPagerTitleView.setOnClickListener(view -> onTitleClick(index, view));
                return commonPagerTitleView;
            }

            private void onTitleClick(final int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles. The ColorDrawable has no color set, so it draws
        // nothing, and its intrinsic width of 15 dp only sets the gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(IncomeMonthActivity.this, 15);
            }
        });
        // The helper animates the indicator with an overshoot interpolator of tension 2.0 over 300
        // ms each time a page is selected.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magic_indicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // This listener handles only selection; scroll events reach the indicator through the
        // listener added in initView.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
