/*
 * Layout that hosts the splash guide: an auto-scrolling view pager with a looping
 * SplashBannerAdapter, plus an icon indicator tied to the pager. initAttributes finds both views,
 * wires up the adapter and indicator, and stretches the pager to the screen width. setBannerDate
 * then loads the pages and sets visibility by item count, and the activity controls scrolling
 * through the start and stop wrappers. This pager is also the adapter's touch listener, and its
 * onTouch does not consume events.
 */
package com.talnolio.mobile.android.ui.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SplashBannerBean;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.ui.widget.viewpager.AutoScrollViewPager;
import com.talnodor.martian.ui.widget.viewpager.IconPageIndicator;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.ScreenUtils;

import java.util.List;

public class SplashPager extends CommonWidgetLayout implements View.OnTouchListener {
    private AutoScrollViewPager viewPager;
    private IconPageIndicator indicator;
    private SplashBannerAdapter bannerAdapter;

    public SplashPager(Context context) {
        super(context);

    }

    public SplashPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onBannerClick(int position, View clickView) {
        SplashBannerBean item = bannerAdapter.getItem(position);
    }

    @Override
    protected int getlyout() {
        return R.layout.layout_splash;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        viewPager = holder.findView(R.id.viewpager);
        indicator = holder.findView(R.id.indicator);

        // The pager turns pages automatically every 1500 ms. Cycling is switched off at the pager
        // level while the adapter supplies the looping count.
        viewPager.setInterval(1500);
        viewPager.setCycle(false);
        bannerAdapter = new SplashBannerAdapter();
        // This pager receives the touch events on each page image; see onTouch.
        bannerAdapter.setTouchListener(SplashPager.this);

        bannerAdapter.setOnItemClickListener((position, view) -> {
            onBannerClick(position, view);
        });
        viewPager.setAdapter(bannerAdapter);
        // The indicator dots are spaced 3 dp apart, converted to pixels.
        indicator.setIndicatorSpace(DensityUtils.dp2px(3));
        indicator.setViewPager(viewPager);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The pager's width is set to the full screen width in pixels, overriding the layout
        // value.
        layoutParams.width = ScreenUtils.getScreenWidth();
        viewPager.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The null checks make these calls harmless before initAttributes has assigned the pager.
     */
    public void setCurrentPage(int pager) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pager);
        }
    }

    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    public void startAutoScroll() {
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }


    public SplashBannerAdapter getHomeMianBannerAdapter() {
        return bannerAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                break;
        }
        return false;
    }

    /**
     * Replaces the pages, keeps one off-screen page per item (four items give a limit of 4), and
     * stops auto-scroll. Callers must restart scrolling themselves, as the activity does in
     * onResume. Zero items hide both pager and indicator, one item hides only the indicator, and
     * two or more items show both.
     */
    public void setBannerDate(List<SplashBannerBean> carousel) {
        bannerAdapter.clearData();
        bannerAdapter.setData(carousel);
        bannerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(carousel.size());
        indicator.notifyDataSetChanged();
        viewPager.stopAutoScroll();

        switch (carousel.size()) {
            case 0:
                viewPager.setVisibility(GONE);
                indicator.setVisibility(GONE);
                break;
            case 1:
                viewPager.setVisibility(VISIBLE);
                indicator.setVisibility(GONE);
                break;
            default:
                viewPager.setVisibility(VISIBLE);
                indicator.setVisibility(VISIBLE);
                break;
        }

    }

}
