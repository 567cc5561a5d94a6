/*
 * Shows a swipeable pager of video pages that starts from a video id passed in the intent. It
 * first fetches that video's type and push time, then fetches the video list 20 items at a time.
 * Each item becomes a VideoInfoFragment in the fragments list, which the pager adapter also holds.
 * Selecting the last page fetches the next page. After 300 ms the previous player is stopped and
 * the selected one is set up.
 */
package com.talnolio.mobile.android.ui.video;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.HomeVideoBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.ui.main.homepager.HomeFragmentStateAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.PreferenceUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseActivity {
    ImageView imageBack;
    ViewPager2 viewPager;
    private HomeFragmentStateAdapter pagerAdapter;//首页的PagerAdapter

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes straight from VideoRepository callbacks.
        return null;
    }

    private int videoType;
    private String pushTime;

    List<Fragment> fragments = new ArrayList<>();
    private int currentPosition = 0;
    private String videoId;
    private String jpushParam;

    //加载当前视频信息,再加载视频列表
    private void loadVideoInfo() {
        // The list query needs the type id and push time from this response, so loadVideoList runs
        // only after it succeeds. On error nothing loads and the pager stays empty.
        VideoRepository.getVideoTypes(videoId + "", new HttpCallback<HomeVideoBean>() {
            public void onNext(HomeVideoBean livingBroadcastBean) {
                videoType = livingBroadcastBean.getTypeId();
                pushTime = livingBroadcastBean.getPushTime();
                loadVideoList();
            }

            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Page number starting at 1; onPageSelected increments it before each later fetch.
     */
    private int page = 1;

    private void loadVideoList() {
        // Results are appended to fragments and never replace earlier ones, so the list grows with
        // every page. Each request asks for 20 items.
        VideoRepository.queryVideoPage("", videoId + "", pushTime, videoType + "", page, 20, new HttpCallback<HomeVideoBean>() {
            public void onNext(HomeVideoBean livingBroadcastBean) {
                List<HomeCListBean> list = livingBroadcastBean.getList();
                for (HomeCListBean bean : list) {
                    VideoInfoFragment fragment = new VideoInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", bean.getVideoUrl());
                    bundle.putString("cover", bean.getVideoCoverImageUrl());
                    // The numeric id is sent as text by string concatenation, like videoId and
                    // videoType in the request above.
                    bundle.putString("id", bean.getId() + "");
                    bundle.putInt("videoType", videoType);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // The adapter is refreshed only when this page added items, so an empty page
                // leaves the pager unchanged.
                if (list.size() > 0)
                    pagerAdapter.notifyDataSetChanged();


            }

            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_video);
        //设置底部导航栏
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        NavigationBarUtils.initNavigationBar(this, findViewById(R.id.image_back));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        videoId = getIntent().getStringExtra("videoId");
        jpushParam = getIntent().getStringExtra("jpush");
        //记录极光推送跳转数据
        if (StringUtils.isNotEmpty(jpushParam)) {
            // Stores the video id, not the push payload, under the push key, with type 2.
            PreferenceUtils.putString(R.string.key_jpush_param, videoId);
            PreferenceUtils.putInt(R.string.key_jpush_type, 2);
        }
        imageBack = findViewById(R.id.image_back);
        viewPager = findViewById(R.id.viewpager);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                //滑动到最后一页时加载下一页
                if (position == fragments.size() - 1) {
                    page++;
                    loadVideoList();
                }
                // Swiping stays off until the delayed switch below runs, so currentPosition cannot
                // fall behind a newer selection.
                viewPager.setUserInputEnabled(false);
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first selection at position 0 matches the initial currentPosition of
                        // 0, so no player is stopped.
                        if (currentPosition != position)
                            ((VideoInfoFragment) fragments.get(currentPosition)).stopPlayer();
                        ((VideoInfoFragment) fragments.get(position)).setMedia_palyer();
                        // The last loaded page's player is paused right after it is set up.
                        if (position == fragments.size() - 1)
                            ((VideoInfoFragment) fragments.get(position)).pausePlayer();
                        currentPosition = position;
                        viewPager.setUserInputEnabled(true);
                    }
                }, 300);
            }
        });
        viewPager.setOffscreenPageLimit(5);//当前页两侧各保留5页
        // The load is asynchronous, so the adapter below is built first on the same list that the
        // callbacks fill later.
        loadVideoInfo();
        pagerAdapter = new HomeFragmentStateAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The size check avoids indexing an empty list when no videos have loaded yet.
        if (fragments.size() > 0)
            ((VideoInfoFragment) fragments.get(currentPosition)).pausePlayer();
    }

}
