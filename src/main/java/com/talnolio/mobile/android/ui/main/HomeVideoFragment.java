/*
 * Shows video categories as swipeable tabs under a search box. getTitleList fetches the
 * categories, and on success it builds one VideoKindFragment per category into HomePagerAdapter,
 * sets up the MagicIndicator title bar and attaches the adapter to the ViewPager. kindFragment
 * holds the current page's fragment: it is set after loading and on each page change. Typed text
 * goes to it through setParam, and the keyboard's search action calls refreshData. The failed flag
 * stops getTitleList from fetching again once a request has succeeded.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.VideoKindBean;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.ui.video.VideoKindFragment;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;

import com.talnodor.martian.utils.DateUtils2;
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

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = 0, titleColor = R.color.black, titleText = "视频")
public class HomeVideoFragment extends BaseFragment {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * Created in initViewsAndEvents before getTitleList runs, because the fetch callback adds
     * pages to it.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Holds category names in server order; it is cleared and refilled on each successful fetch
     * and handed to initMagicIndicator as the tab titles.
     */
    List<String> titlelist = new ArrayList<>();
    /**
     * Starts true so the first getTitleList call fetches. Success sets it false, so later calls do
     * nothing, and an error leaves it true, so a later call retries.
     */
    private boolean failed = true;

    /**
     * Null until the first successful fetch, which is why both search listeners check it before
     * forwarding.
     */
    private VideoKindFragment kindFragment;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Intentionally skips saving state.
    }

    @Override
    protected void initViewsAndEvents() {
        NavigationBarUtils.initNavigationBar(getActivity(), layoutSearch);
        StatusBarUtils.setLightMode(getActivity(), true);

        int month = DateUtils2.getCurrentDate()[2];
        if (month <= 14) {
            int month1 = DateUtils2.getCurrentDate()[1];
        }

        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        // The fetch is asynchronous, so the ViewPager has no adapter until onNext runs.
        getTitleList();

        // Mirrors ViewPager scrolling and selection into the MagicIndicator so the tab highlight
        // follows swipes. initMagicIndicator adds a second listener that drives the animated
        // helper.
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
                // Clearing the text fires afterTextChanged while kindFragment still points to the
                // previous page, so that page receives setParam(""). Only then does the next line
                // switch to the newly selected page and call clickTabData on it.
                search.setText("");
                kindFragment = (VideoKindFragment) pagerAdapter.getItem(position);
                kindFragment.clickTabData();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要执行的方法
                    searchData();
                    // Hides the soft keyboard using the decor view's window token, and skips this
                    // if the service is unavailable.
                    InputMethodManager manager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (manager != null)
                        manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    flag = true;
                }
                return flag;
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the whole current text to the current page with setParam, but
                // the query itself runs only on the search action through searchData.
                if (kindFragment != null)
                    kindFragment.setParam(search.getText().toString());
            }
        });
    }

    private void searchData() {
        if (kindFragment != null)
            kindFragment.refreshData(search.getText().toString());
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the title bar over the given list. It is called from onNext after titlelist is
     * filled, so tab i matches page i as added there.
     */
    private void initMagicIndicator(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths and the bar can scroll instead of
        // spreading the tabs evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10);
                // The 24dp by 2dp line is converted to pixels for the device density, and a round
                // radius of 10 rounds its ends.
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color666666));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                // Tapping a title moves the ViewPager to that index, and the page-change listeners
                // then update the indicator.
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(final int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable reporting a 15dp intrinsic width serves as spacing. With
        // SHOW_DIVIDER_MIDDLE it sits only between titles, so three titles get two 15dp gaps.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });

        // The helper animates the indicator on selection over 300 ms with an overshooting curve of
        // tension 2.0. It is fed by the listener added just below.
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

    public void getTitleList() {
        // Does nothing once a fetch has succeeded or while the fragment has no context.
        if (failed && getContext() != null) {
            VideoRequests.fetchVideoTypes("", new HttpCallback<List<VideoKindBean>>() {
                @Override
                public void onError(int errCode, String errMsg) {
                    // Keeps failed true and dismisses the progress dialog. No pages are added, so
                    // the pager stays empty until a retry succeeds.
                    failed = true;
                    dialogDismiss();
                }

                @Override
                public void onNext(List<VideoKindBean> result) {
                    dialogDismiss();
                    failed = false;
                    // Only the title list is cleared here; pages are appended to pagerAdapter.
                    titlelist.clear();
                    for (VideoKindBean bean : result) {
                        titlelist.add(bean.getName());
                        // Each category gets its own VideoKindFragment with its value under "id",
                        // registered under the tag "VideoKindFragment" plus the category name.
                        Fragment fragment = new VideoKindFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getValue());
                        // indexOf compares with equals and returns the first match, so the page
                        // whose bean matches index 0 gets "position" set to "0".
                        if (result.indexOf(bean) == 0) {
                            bundle.putString("position", "0");
                        }
                        fragment.setArguments(bundle);
                        pagerAdapter.addPage(fragment, "VideoKindFragment" + bean.getName());
                    }
                    // An offscreen limit equal to the page count keeps every category page alive.
                    // For example, five categories give a limit of 5, so swiping never recreates a
                    // page.
                    viewpager.setOffscreenPageLimit(titlelist.size());
                    initMagicIndicator(titlelist);
                    // Setting the adapter does not report onPageSelected for page 0, so
                    // kindFragment is assigned directly afterwards.
                    viewpager.setAdapter(pagerAdapter);
                    // With an empty result the adapter holds no page, and this call depends on
                    // getItem coping with that.
                    kindFragment = (VideoKindFragment) pagerAdapter.getItem(0);
                }
            });
        }
    }

}
