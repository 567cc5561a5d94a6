/*
 * Shows the problem list for one house as three swipeable HouseQuestionFragment pages with a
 * search box. initView reads the house name and bean from the launching Intent. It then creates or
 * restores the three fragments, gives each a "type" and the bean, and puts them in a ViewPager
 * linked to a MagicIndicator tab strip. currentFragment follows the selected page. The search
 * button, the keyboard search action, page changes and a code-100 event each pass text to it
 * through setData. onSaveInstanceState stores the three fragments under fixed keys, and initView
 * reads them back when recreated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import app.config.annotation.AutoRegister;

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
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, titleText = "房间", titleColor = R.color.black,backgroundColor = R.color.white)
public class QuestionHouseActivity extends BaseActivity {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_house_name)
    TextView tv_house_name;
    @BindView(R.id.layout_pop)
    RelativeLayout layout_pop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.image_add)
    ImageView image_add;

    /**
     * Pages are added in the same order as tabTitles, so adapter position i matches tab i.
     * onPageSelected casts getItem(position) back to HouseQuestionFragment.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * Filled with three titles in initView. Its size sets how many tabs the indicator draws.
     */
    List<String> tabTitles = new ArrayList<>();
    private static final String TAG_PROGRESS_FRAGMENT_3 = "proressFragment3";
    private static final String TAG_PROGRESS_FRAGMENT_4 = "proressFragment4";
    private static final String TAG_PROGRESS_FRAGMENT_5 = "proressFragment5";

    /**
     * Keys for putFragment and getFragment. onSaveInstanceState and initView must use the same key
     * for the same page, or a restored fragment comes back as null and is replaced.
     */
    private static final String TAG_HOUSE_QUESTION_FRAGMENT_0 = "HouseQuestionFragment0";
    private static final String TAG_HOUSE_QUESTION_FRAGMENT_1 = "HouseQuestionFragment1";
    private static final String TAG_HOUSE_QUESTION_FRAGMENT_2 = "HouseQuestionFragment2";


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::onBackClick, image_back);
        RxClickUtils.bindClicks(this::onSearchClick, search_post);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action sends the box text to the visible page and
                // consumes the event. Other actions return false, so they keep their default
                // handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    currentFragment.setData(search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_house);
        NavigationBarUtils.initNavigationBar(this, layout_pop);
        StatusBarUtils.setLightMode(this, true);
        // Both extras may be absent, which makes them null. The bean goes unchanged into every
        // fragment's arguments and into the intent for QuestionAddActivity.
        houseName = getIntent().getStringExtra("name");
        tv_house_name.setText(houseName);
        houseBean = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        tv_house_name.setText(houseName);
        tabTitles.add("整改中");
        tabTitles.add("待核验");
        tabTitles.add("已完成");
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // On recreation the FragmentManager has already rebuilt the earlier fragments. Fetching
        // them by key reuses those instances instead of making duplicates. Any key that yields
        // nothing gets a new fragment.
        if (savedInstanceState != null) {
            firstFragment = (HouseQuestionFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_HOUSE_QUESTION_FRAGMENT_0);
            secondFragment = (HouseQuestionFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_HOUSE_QUESTION_FRAGMENT_1);
            thirdFragment = (HouseQuestionFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_HOUSE_QUESTION_FRAGMENT_2);
            if (null == firstFragment) {
                firstFragment = new HouseQuestionFragment();
            }
            if (null == secondFragment) {
                secondFragment = new HouseQuestionFragment();
            }
            if (null == thirdFragment) {
                thirdFragment = new HouseQuestionFragment();
            }
        } else {
            firstFragment = new HouseQuestionFragment();
            secondFragment = new HouseQuestionFragment();
            thirdFragment = new HouseQuestionFragment();
        }
        // The pager opens on position 0, and onPageSelected does not fire for that first page, so
        // the first page is set as current here.
        currentFragment = firstFragment;

        Bundle firstBundle = new Bundle();
        Bundle secondBundle = new Bundle();
        Bundle thirdBundle = new Bundle();
        // The type values follow page order 0, 2, 1: the second tab gets 2 and the third gets 1.
        firstBundle.putInt("type", 0);
        secondBundle.putInt("type", 2);
        thirdBundle.putInt("type", 1);
        firstBundle.putSerializable("bean", houseBean);
        secondBundle.putSerializable("bean", houseBean);
        thirdBundle.putSerializable("bean", houseBean);
        firstFragment.setArguments(firstBundle);
        secondFragment.setArguments(secondBundle);
        thirdFragment.setArguments(thirdBundle);

        // Insertion order fixes positions 0, 1 and 2. These page names differ from the save keys
        // above.
        pagerAdapter.addPage(firstFragment, "proressFragment0");
        pagerAdapter.addPage(secondFragment, "proressFragment1");
        pagerAdapter.addPage(thirdFragment, "proressFragment2");
        // The navigator reads titles.size() for its tab count, so tabTitles must be filled before
        // this call.
        initMagicIndicator(tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // Forwards scroll events so the tab strip follows a swipe. On selection it also switches
        // currentFragment and reapplies the current search text, so the newly shown page uses the
        // same filter.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                magic_indicator.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magic_indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                currentFragment = (HouseQuestionFragment) pagerAdapter.getItem(position);
                currentFragment.setData(search.getText().toString());

            }
        });
        // With three pages, a limit of 3 keeps every page alive. No fragment is destroyed when
        // switching, and all three stay in the FragmentManager for putFragment.
        viewpager.setOffscreenPageLimit(3);
        image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens QuestionAddActivity with the same name and bean extras this activity
                // received. fillIntent adds them to the outgoing intent.
                ActivityUtils.startActivity(QuestionAddActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("name", houseName);
                        intent.putExtra("bean", houseBean);
                    }
                });
            }
        });
    }

    private void initMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            private void selectPage(int pager, View v) {
                // The view argument is ignored. setCurrentItem fires the pager's page-change
                // listeners, which move the indicator and update currentFragment.
                viewpager.setCurrentItem(pager);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10);
                // dip2px turns dp into pixels for the screen density; at density 3, 2dp becomes
                // 6px.
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The title's colour blends from the normal colour to the selected one as its page
                // scrolls into view.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // The navigator builds its title container when it is attached, so getTitleContainer has
        // to come after setNavigator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with its default colour has no intrinsic size. Overriding the width
        // makes it a 2dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(QuestionHouseActivity.this, 2);
            }
        });

        // animates the indicator when the selected page changes
        FragmentContainerHelper mHelper = new FragmentContainerHelper(magic_indicator);
        // Overshoot tension 2 with a 300 ms duration. The line passes its target briefly before
        // settling.
        mHelper.setInterpolator(new OvershootInterpolator(2f));
        mHelper.setDuration(300);
        // This adds a second page-change listener on top of the one in initView. The ViewPager
        // calls both on every selection.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mHelper.handlePageSelected(position);
            }
        });
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onSearchClick(Object o) throws Exception {
        // Has the same effect as the keyboard search action: the visible page gets the current box
        // text.
        currentFragment.setData(search.getText().toString());

    }

    private HouseQuestionFragment firstFragment;
    private HouseQuestionFragment secondFragment;
    private HouseQuestionFragment thirdFragment;
    /**
     * Points at whichever page is showing. It stays null until initView runs, and every setData
     * call goes through it.
     */
    private HouseQuestionFragment currentFragment;
    private String houseName;
    private HouseBean.HouseListBean houseBean;

    /**
     * Runs on the main thread. Code 100 reloads the current page with an empty filter, but the
     * search box keeps its text, so the next page switch applies the old text again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean queationbean) {
        if (queationbean.getCode() == 100) {
            currentFragment.setData("");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putFragment throws IllegalStateException for a fragment that is not in this
        // FragmentManager. The offscreen limit keeps all three added. The keys are written before
        // super saves the rest of the state.
        if (null != firstFragment) {
            getSupportFragmentManager().putFragment(outState, TAG_HOUSE_QUESTION_FRAGMENT_0, firstFragment);
        }

        if (null != secondFragment) {
            getSupportFragmentManager().putFragment(outState, TAG_HOUSE_QUESTION_FRAGMENT_1, secondFragment);
        }

        if (null != thirdFragment) {
            getSupportFragmentManager().putFragment(outState, TAG_HOUSE_QUESTION_FRAGMENT_2, thirdFragment);

        }

        super.onSaveInstanceState(outState);
    }
}
