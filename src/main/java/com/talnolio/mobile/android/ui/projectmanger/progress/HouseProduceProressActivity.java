/*
 * Shows one house's process-acceptance work as six swipeable status pages, each a
 * HouseProressFragment that loads and filters its own list. initView reads the house name and bean
 * from the intent, builds or restores the six fragments, gives each a status type and the bean as
 * arguments, and adds them to the pager in display order. currentFragment follows the visible
 * page. Page changes, the keyboard search key, the search button and a bus event with code 100 all
 * reload that page through setData. onSaveInstanceState stores the fragments under fixed tags so
 * that initView can get the same instances back.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.config.annotation.AutoRegister;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "工序验收", titleColor = R.color.black)
public class HouseProduceProressActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_house_name)
    TextView tv_house_name;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_pop)
    RelativeLayout layout_pop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;//ViewPager内容
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;//指示器
    /**
     * Filled by addPage in initView and read back in onPageSelected to find the fragment at the
     * selected position.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * Tab titles by pager position, added in the same sequence as the six addPage calls so that
     * title i sits over page i.
     */
    List<String> statusTitles = new ArrayList<>();
    @BindView(R.id.tv_date)
    TextView tvDate;
    private String houseName;
    /**
     * Keys for saving each fragment in onSaveInstanceState and finding it again in initView. They
     * must stay distinct and unchanged, or restored fragments are not found and new ones are built
     * instead.
     */
    private static final String FRAGMENT_TAG_0 = "proressFragment0";
    private static final String FRAGMENT_TAG_1 = "proressFragment1";
    private static final String FRAGMENT_TAG_2 = "proressFragment2";
    private static final String FRAGMENT_TAG_3 = "proressFragment3";
    private static final String FRAGMENT_TAG_4 = "proressFragment4";
    private static final String FRAGMENT_TAG_5 = "proressFragment5";

    /**
     * The digit in tabFragmentN ties it to FRAGMENT_TAG_N only; it is neither its pager position
     * nor its status type.
     */
    private HouseProressFragment tabFragment0;
    private HouseProressFragment tabFragment1;
    private HouseProressFragment tabFragment2;
    private HouseProressFragment tabFragment3;
    private HouseProressFragment tabFragment4;
    private HouseProressFragment tabFragment5;
    /**
     * The page that search and bus events reload. It starts as tabFragment4, which is pager
     * position 0, and is replaced in onPageSelected.
     */
    private HouseProressFragment currentFragment;
    private HouseBean.HouseListBean houseBean;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

        // Back closes the screen; the search button passes the typed text to the current page's
        // setData.
        RxClickUtils.bindClicks(this::onBackClick, image_back);
        RxClickUtils.bindClicks(this::onSearchClick, search_post);

        // The keyboard search key does the same as the search button. Returning true consumes that
        // action, while any other action returns false so that the default handling still runs.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里进入查询方法
                    currentFragment.setData(search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_proress);
        NavigationBarUtils.initNavigationBar(this, layout_pop);
        StatusBarUtils.setLightMode(this, true);
        // The name is only displayed; the bean is handed unchanged to every page as its "bean"
        // argument.
        houseName = getIntent().getStringExtra("name");
        tv_house_name.setText(houseName);

        houseBean = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        tv_house_name.setText(houseName);

        statusTitles.add("未开始");//0
        statusTitles.add("验收中");//1
        statusTitles.add("待检测");//2
        statusTitles.add("待核验");//3
        statusTitles.add("待整改");//4
        statusTitles.add("已交付");//5

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // After recreation, the fragment manager still holds the old fragments, and getFragment
        // returns them by tag so that no duplicates are made. A tag missing from the bundle yields
        // null, and a fresh fragment takes its place.
        if (savedInstanceState != null) {
            tabFragment0 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_0);
            tabFragment1 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_1);
            tabFragment2 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_2);
            tabFragment3 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_3);
            tabFragment4 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_4);
            tabFragment5 = (HouseProressFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_5);

            if (tabFragment0 == null) {
                tabFragment0 = new HouseProressFragment();
            }
            if (tabFragment1 == null) {
                tabFragment1 = new HouseProressFragment();
            }
            if (tabFragment2 == null) {
                tabFragment2 = new HouseProressFragment();
            }
            if (tabFragment3 == null) {
                tabFragment3 = new HouseProressFragment();
            }
            if (tabFragment4 == null) {
                tabFragment4 = new HouseProressFragment();
            }
            if (tabFragment5 == null) {
                tabFragment5 = new HouseProressFragment();
            }

        } else {
            tabFragment0 = new HouseProressFragment();
            tabFragment1 = new HouseProressFragment();
            tabFragment2 = new HouseProressFragment();
            tabFragment3 = new HouseProressFragment();
            tabFragment4 = new HouseProressFragment();
            tabFragment5 = new HouseProressFragment();

        }
        // tabFragment4 is added first, so it is the page shown at start. Because its type is 0, it
        // is also the page that loads itself in initViewsAndEvents.
        currentFragment = tabFragment4;

        // Each fragment gets a status type and the house bean. Tracing the bundles, the pager
        // order (position:type) comes out as 0:0, 1:1, 2:2, 3:4, 4:3, 5:5.
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();
        Bundle bundle5 = new Bundle();

        bundle.putInt("type", 2);
        bundle1.putInt("type", 4);
        bundle2.putInt("type", 3);
        bundle3.putInt("type", 1);
        bundle4.putInt("type", 0);
        bundle5.putInt("type", 5);

        bundle.putSerializable("bean", houseBean);
        bundle1.putSerializable("bean", houseBean);
        bundle2.putSerializable("bean", houseBean);
        bundle3.putSerializable("bean", houseBean);
        bundle4.putSerializable("bean", houseBean);
        bundle5.putSerializable("bean", houseBean);

        // Arguments are set again on restored instances too, so each page's type and bean always
        // come from the current intent.
        tabFragment0.setArguments(bundle);
        tabFragment1.setArguments(bundle1);
        tabFragment2.setArguments(bundle2);
        tabFragment3.setArguments(bundle3);
        tabFragment4.setArguments(bundle4);
        tabFragment5.setArguments(bundle5);

        // The add order sets the pager position: tabFragment4 is position 0 and tabFragment5 is
        // position 5.
        pagerAdapter.addPage(tabFragment4, FRAGMENT_TAG_4);
        pagerAdapter.addPage(tabFragment3, FRAGMENT_TAG_3);
        pagerAdapter.addPage(tabFragment0, FRAGMENT_TAG_0);
        pagerAdapter.addPage(tabFragment1, FRAGMENT_TAG_1);
        pagerAdapter.addPage(tabFragment2, FRAGMENT_TAG_2);
        pagerAdapter.addPage(tabFragment5, FRAGMENT_TAG_5);
        initMagicIndicator(statusTitles);

        viewpager.setAdapter(pagerAdapter);
        // Forwards scrolling to the indicator so that its line follows the swipe. On selection it
        // makes the new page current and reloads it with the search text; for example, selecting
        // position 3 reloads the fragment of type 4.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                currentFragment = (HouseProressFragment) pagerAdapter.getItem(position);
                currentFragment.setData(search.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // ViewPager keeps this many pages on each side of the current one. With six pages, none is
        // torn down by swiping away, and each keeps its last loaded list.
        viewpager.setOffscreenPageLimit(6);
    }

    /**
     * Builds the tab strip: one title per entry in titles, a short rounded line under the selected
     * title, 2dp gaps between titles, and a tap on title i moves the pager to page i.
     */
    private void initMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 如果有三到四个或者三到四个以上的Title，自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title text fades between the grey normal colour and the dark selected colour
                // as the pager scrolls.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                titleView.setText(titles.get(index));
                titleView.setTextSize(13);
                titleView.setOnClickListener(view -> onTabClick(index, view));
                return titleView;
            }

            private void onTabClick(final int index, View v) {
                // Moving the pager fires onPageSelected, which updates currentFragment and reloads
                // it, so a tab tap ends the same way as a swipe.
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so only its 2dp intrinsic width
        // counts, as blank spacing between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(HouseProduceProressActivity.this, 2);
            }
        });

        // A second page listener, separate from the one in initView, drives the helper, which
        // animates the indicator to the selected tab over 300 ms with an overshoot.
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

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onSearchClick(Object o) throws Exception {
        currentFragment.setData(search.getText().toString());
    }

    /**
     * Runs on the main thread. A Basebean with code 100 reloads the current page with an empty
     * search, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        if (basebean.getCode() == 100) {
            currentFragment.setData("");
        }
    }

    /**
     * Stores each non-null fragment under its tag before super saves the rest, so that initView
     * can restore the same instances.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) { // 系统有事走了，在Activity销毁前保存中间状态

        if (tabFragment0 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_0, tabFragment0);
        }
        if (tabFragment1 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_1, tabFragment1);
        }
        if (tabFragment2 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_2, tabFragment2);
        }
        if (tabFragment3 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_3, tabFragment3);
        }

        if (tabFragment4 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_4, tabFragment4);
        }
        if (tabFragment5 != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_5, tabFragment5);
        }
        super.onSaveInstanceState(outState);
    }

}
