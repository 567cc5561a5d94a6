/*
 * Lets the user pick up to three online videos, with the videos grouped into tabs by type. The
 * current selection arrives as a list in intent extra "data" and is copied into selectedList. The
 * screen then loads the video types and builds one WorkVideoOnlineFragment per type inside a
 * ViewPager, with a MagicIndicator tab strip. Fragments read and change selectedList directly
 * through getSelectedVideos, which also updates the confirm label, and switching tabs reloads the
 * new page with the current selection. Confirming returns selectedList under the same key with
 * result code 200. Removing drops every entry except those with id 0 or -1.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.VideoKindBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.Serializable;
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

public class WorkVideoOnlineActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * Created only when the type request succeeds. It holds one fragment per video type.
     */
    private HomePagerAdapter pagerAdapter;


    /**
     * Tab titles, in the same order as the pages added to pagerAdapter.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(view -> onBackClicked(view), image_back);
        RxClickUtils.bindClicks(view -> onConfirmClicked(view), tvSelect);
        RxClickUtils.bindClicks(view -> onRemoveClicked(view), tvRemove);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_work);
        NavigationBarUtils.initNavigationBar(this, layout_title);
        StatusBarUtils.setLightMode(this, true);

        // The month value is read but never used
        if (DateUtils2.getCurrentDate()[2] <= 14)
        {
            int month = DateUtils2.getCurrentDate()[1];

        }

        // The caller must put a List of VideoUrlBean under "data". Its entries are copied one by
        // one into selectedList, so later removals from selectedList leave the received list
        // unchanged, although the bean objects are shared.
        selectedVideos = (List<VideoUrlBean>) getIntent().getSerializableExtra("data");
        for (int i = 0; i < selectedVideos.size(); i++){
            selectedList.add(selectedVideos.get(i));
        }

        // The confirm label shows selectedList.size() minus one, out of 3. For example, a received
        // list of two entries reads 1/3.
        tvSelect.setText("确定("+(selectedList.size()-1)+"/3)");

        // The request is asynchronous, so the pager has no adapter yet when the listener below is
        // registered.
        loadVideoKinds();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                // The page being selected is reloaded with the live selection, so its check marks
                // include picks made on other tabs.
                WorkVideoOnlineFragment homeFragment = (WorkVideoOnlineFragment) pagerAdapter.getItem(position);
                homeFragment.refreshData(getSelectedVideos());
            }

        });

        // Keeps two pages on each side of the current one alive instead of the default one.
        viewpager.setOffscreenPageLimit(2);

    }


    private void loadVideoKinds() {
        showLoading();
        VideoRequests.fetchVideoTypes("1", new HttpCallback<List<VideoKindBean>>() {
            @Override
            public void onNext(List<VideoKindBean> s) {
                dialogDismiss();
                // A new adapter is built for each successful response. Each type becomes one
                // fragment, which receives the type value as "id" and its index in the response as
                // "position".
                pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
                for (VideoKindBean kind : s) {
                    titles.add(kind.getName());
                    Fragment fragment = new WorkVideoOnlineFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("id",kind.getValue());
                    // indexOf returns the first equal element, so this matches the loop index only
                    // while the kinds are distinct by equals. The fragment at position 0 uses this
                    // value to load its own list on creation.
                    bundle.putInt("position",s.indexOf(kind));

                    fragment.setArguments(bundle);
                    pagerAdapter.addPage(fragment,("WorkVideoOnlineFragment"+kind.getName()));
                }
                // The tab strip is built before the adapter is attached. It reads the titles
                // collected above, one tab per page.
                setupMagicIndicator(titles);
                viewpager.setAdapter(pagerAdapter);
                // The bottom bar with confirm and remove is made visible only here, after the
                // types have loaded.
                layout_bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String error) {
                // On failure only the loading dialog is closed. No pages are created and the
                // bottom bar is left as it was.
                dialogDismiss();
            }
        });
    }

    private void setupMagicIndicator(List<String> tabTitles) {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the strip's width instead of scrolling.
        mCommonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10.0f);
                indicator.setLineWidth(UIUtil.dip2px(context, 24d));
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(16);
                // Each title view keeps its own index, so a tap selects the matching page.
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(final int index, View view) {
                // Changing the page through the pager fires both page-change listeners. A tab tap
                // therefore also reloads that page's fragment and runs the overshoot animation.
                viewpager.setCurrentItem(index);
            }
        };
        mCommonNavigator.setAdapter(adapter);
        magic_indicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing. Only its 15dp intrinsic width takes
        // effect, which spaces the tabs apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(WorkVideoOnlineActivity.this, 15d);
            }
        });
        // This helper animates the indicator with an overshoot on page select. The direct
        // forwarding in initView also runs.
        FragmentContainerHelper helper = new FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onBackClicked(Object o) throws Exception {
        // Finishes without calling setResult, so the caller receives no list back.
        finish();
    }

    /**
     * The list as received from the intent. Only selectedList is changed or returned afterwards.
     */
    private List<VideoUrlBean> selectedVideos ;
    /**
     * Working selection shared with every fragment through getSelectedVideos and returned on
     * confirm.
     */
    private List<VideoUrlBean> selectedList = new ArrayList<>();

    private void onConfirmClicked(Object o) throws Exception {

        Intent intent = new Intent();
        // selectedList is an ArrayList, which is Serializable, so the cast holds for the list
        // itself.
        intent.putExtra("data",(Serializable) selectedList);
        // The caller reads the list back under "data", with result code 200.
        setResult(200,intent);
        finish();
    }

    private void onRemoveClicked(Object o) throws Exception {

        // A single entry means the label shows zero, and nothing is removed or refreshed.
        if ((selectedList.size()-1) == 0){

        }else {
            // Keep only the placeholder entries (id 0 or -1)
            for (int i =0;i<selectedList.size();i++){
                if (selectedList.get(i).getId() == 0 || selectedList.get(i).getId() == -1){

                }else {
                    selectedList.remove(i);
                    // Steps back after a removal so the element that moved into index i is checked
                    // too. For example, with [A(5), P(0)], A is removed at 0, i becomes -1 and
                    // then 0, and P is checked and kept.
                    i -= 1;
                }
            }

            tvSelect.setText("确定("+(selectedList.size()-1)+"/3)");
            WorkVideoOnlineFragment fragment = (WorkVideoOnlineFragment) pagerAdapter.getItem(viewpager.getCurrentItem());
            // Only the visible page is reloaded. Other pages pick up the change when they are
            // selected.
            fragment.refreshData(getSelectedVideos());
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's add or remove changes the selection
     * directly. Every call also rewrites the confirm label, so the label follows any change made
     * through this method.
     */
    public List<VideoUrlBean> getSelectedVideos(){
        tvSelect.setText("确定("+(selectedList.size()-1)+"/3)");
        return selectedList;
    }

    // Persistent state is intentionally not saved
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

}
