/*
 * Shows a two-tab messaging page: a conversation list and a contacts list in a ViewPager, with a
 * MagicIndicator tab strip above it. initViewsAndEvents builds the titles, the indicator and the
 * adapter, then forwards pager scroll events to the indicator. Clicking a title moves the pager,
 * and selecting a page drives both the indicator and an animated FragmentContainerHelper. Moving
 * to the second page refreshes the contacts list, while the conversation list is refreshed only
 * through the public refresh method.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.ui.ease.ContractsListFragment;
import com.talnolio.mobile.android.ui.ease.NewConversationListFragment;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ColorUtils;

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
 * Keeps references to both child fragments so they can be refreshed after the adapter takes them.
 */
public class NewsFragment extends BaseFragment {

  @BindView(R.id.layout_content)
  RelativeLayout layout_content;
  @BindView(R.id.magic_indicator)
  MagicIndicator magic_indicator;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  /**
   * Null until initViewsAndEvents runs; refresh checks for this.
   */
  private NewConversationListFragment conversationListFragment;
  private ContractsListFragment contractsListFragment;

  @Override
  protected int getRootLayoutRes() {
    return R.layout.fragment_news;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  /**
   * The number of titles must match the pages added to the adapter, because a title click sets its
   * index on the pager. Adjust mode spreads the titles across the strip.
   */
  private void initMagicIndicator(final List<String> titles) {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The underline follows the title's content width and uses the selected-title colour.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineWidth(UIUtil.dip2px(context, 24D));
        indicator.setLineHeight(UIUtil.dip2px(context, 2D));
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
        // Each title keeps its own index, so clicking title 1 calls setCurrentItem(1).
        titleView.setOnClickListener(view -> selectItem(index, view));
        return titleView;
      }

      private void selectItem(int i, View view) {
        viewpager.setCurrentItem(i);
      }
    });
    magic_indicator.setNavigator(commonNavigator);
    LinearLayout titleContainer = commonNavigator.getTitleContainer();
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    // Transparent divider used as spacing between the titles
    titleContainer.setDividerDrawable(new ColorDrawable() {
      @Override
      public int getIntrinsicWidth() {
        // Only the intrinsic width matters for a LinearLayout divider; 15dp is converted to pixels
        // for the screen density.
        return UIUtil.dip2px(getContext(), 15D);
      }
    });
    // Animates the indicator on selection with a 300 ms overshoot. This adds a second page
    // listener next to the one set in initViewsAndEvents.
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

  @Override
  protected void initViewsAndEvents() {
    NavigationBarUtils.initNavigationBar(getActivity(), layout_content);
    StatusBarUtils.setLightMode(getActivity(), true);

    List<String> list = new ArrayList<>();
    list.add("消息");
    list.add("通讯录");

    initMagicIndicator(list);
    // Pages are added in the same order as the titles, index 0 for conversations and 1 for
    // contacts, which the position check below relies on.
    HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager());
    conversationListFragment = new NewConversationListFragment();
    contractsListFragment = new ContractsListFragment();
    adapter.addPage(conversationListFragment, "conversation");
    adapter.addPage(contractsListFragment, "contract");

    viewpager.setAdapter(adapter);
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

        // The contacts list reloads each time its page is selected; returning to page 0 triggers
        // no reload.
        if (position == 1) {
          contractsListFragment.refresh();

        }
      }
    });
    // With two pages, a limit of 1 keeps both child fragments alive.
    viewpager.setOffscreenPageLimit(1);
  }

  @Override
  protected void initData() {

  }

  /**
   * May be called at any time. It does nothing before initViewsAndEvents has created the fragment,
   * or while that fragment has no context.
   */
  public void refresh() {
    // Only refresh once the list fragment is attached
    if (conversationListFragment != null&&conversationListFragment.getContext()!=null) {
      conversationListFragment.refresh();

    }
  }
}
